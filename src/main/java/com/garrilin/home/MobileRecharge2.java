/*
 * Shows the recharge plans for one mobile number, operator and circle. onCreate reads the number,
 * operator and circle from the launching intent, shows them, and posts an encrypted plans request.
 * onResponse parses the reply into MobilePlanDetails grouped by category and builds one chip per
 * category, and showSelectedPlans fills the list with the plans of the checked chip. The
 * fetchState field gates onResponse, so a reply is handled only after onCreate has marked the
 * request as sent. A successful result that comes back under request code 1234 is passed on to the
 * caller unchanged, and then this screen closes.
 */
package com.garrilin.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.internal.i;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.SearchListener;
import com.garrilin.StringRes;
import com.garrilin.addmoney.OptionAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.MobilePlanDetails;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileRecharge2 extends AppCompatActivity implements ResponseCallback {
    public ImageView operatorImage;
    public TextView circleText, operatorText;
    public TextView mobileNumberText;
    public SearchView searchView;
    public ListView plansList;
    public ChipGroup chipGroup;

    /**
     * These stay empty until onCreate copies them from the intent, and they remain empty when any
     * required extra is missing.
     */
    public String operatorId="",circleId="";
    /**
     * This is set to fetchRequested just before the plans request is sent, and onResponse ignores
     * every reply while it holds any other value.
     */
    public Integer fetchState=0;
    public final Integer fetchRequested =1;
    public String operatorImageUrl="";
    /**
     * This holds MobilePlanDetails entries and is replaced by a fresh list on each accepted reply.
     */
    public ArrayList plans;
    public Option serviceStatus;

    @Override
    public final boolean onSupportNavigateUp() {
        // This makes the toolbar's up arrow behave like the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. On success the five extras are copied into a
        // new intent that becomes this screen's result, so the caller sees the same Response,
        // Amount, Number, Operator and Image values. A cancelled result or null data leaves this
        // screen open.
        if (requestCode == 1234 && data!=null) {
            if(resultCode==-1) {
                Intent returnIntent = new Intent(this, MobileRechargeActivity.class);
                returnIntent.putExtra("Response", data.getStringExtra("Response"));
                returnIntent.putExtra("Amount", data.getStringExtra("Amount"));
                returnIntent.putExtra("Number", data.getStringExtra("Number"));
                returnIntent.putExtra("Operator", data.getStringExtra("Operator"));
                returnIntent.putExtra("Image", data.getStringExtra("Image"));
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_mobile_recharge2);
        getSupportActionBar().setTitle(StringRes.browse_plans);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        operatorImage = (ImageView) findViewById(IdRes.ivOperator);
        circleText = (TextView) findViewById(IdRes.tvCircle);
        mobileNumberText = (TextView) findViewById(IdRes.tvMobileNumber);
        operatorText = (TextView) findViewById(IdRes.tvOperator);
        searchView = (SearchView) findViewById(IdRes.txtSearch);
        plansList = (ListView) findViewById(IdRes.lvPlans);
        chipGroup = (ChipGroup) findViewById(IdRes.chip_group);
        Intent i = getIntent();
        // All seven extras must be present. If any one is missing, nothing is shown and no request
        // is sent, so the plan list and chips stay empty, though the listeners below are still
        // attached.
        if(i.hasExtra("ServiceStatus") && i.hasExtra("mobile_number") && i.hasExtra("operator_id") && i.hasExtra("operator") && i.hasExtra("circle_id") && i.hasExtra("circle") && i.hasExtra("image")){
            serviceStatus = (Option)i.getSerializableExtra("ServiceStatus");
            mobileNumberText.setText(i.getStringExtra("mobile_number"));
            operatorId = i.getStringExtra("operator_id");
            operatorText.setText(i.getStringExtra("operator"));
            circleId = i.getStringExtra("circle_id");
            circleText.setText(i.getStringExtra("circle"));
            operatorImageUrl = i.getStringExtra("image");
            // The intent's image value is a path that is appended to Endpoints.imageBaseUrl.
            AppUtils.loadImage(this,operatorImage,Endpoints.imageBaseUrl+operatorImageUrl);

            HashMap<String,String> p = new HashMap<>();
            // Each parameter goes through AppUtils.encrypt before sending, and the number is read
            // back trimmed from the text view.
            p.put("operator",AppUtils.encrypt(operatorId));
            p.put("circle",AppUtils.encrypt(circleId));
            p.put("number",AppUtils.encrypt(mobileNumberText.getText().toString().trim()));
            // This must come before send so that the reply passes the gate in onResponse.
            fetchState=fetchRequested;
            ApiRequest hd = new ApiRequest(this, this, Endpoints.plansUrl, p, MobileRecharge2.this, true);
            hd.send();
        }
        searchView.setOnQueryTextListener(new SearchListener(this,1));
        chipGroup.setOnCheckedChangeListener(new i(28,MobileRecharge2.this));
    }

    // shows only the plans whose category matches the checked chip
    public static void showSelectedPlans(MobileRecharge2 recharge, ArrayList planList) {
        // This expects a chip to be checked. The chip's text is compared exactly with each plan's
        // key, which onResponse sets to the same category name the chip was labelled with. For
        // example, with plans keyed Topup, Topup and Data and the Topup chip checked, the list
        // gets the first two. A new adapter is built on every call, so the list shows only the
        // current category.
        ArrayList<MobilePlanDetails> filteredPlans = new ArrayList<>();
        ChipGroup chipGroup = recharge.chipGroup;
        Chip selectedChip = (Chip) chipGroup.findViewById(chipGroup.getCheckedChipId());
        String viewType = selectedChip.getText().toString();

        for (MobilePlanDetails planDetails : (ArrayList<MobilePlanDetails>)planList) {
            if (planDetails.key.equals(viewType)) {
                filteredPlans.add(planDetails);
            }
        }
        OptionAdapter adapter = new OptionAdapter(recharge, recharge, LayoutRes.plan_view, filteredPlans,1);
        recharge.plansList.setAdapter(adapter);
    }

    @Override
    public final void onResponse(String result, boolean isError) {
        // Error replies, and replies that arrive while fetchState is not fetchRequested, are
        // dropped without touching the chips or the list.
        if (!isError && fetchState.compareTo(fetchRequested)==0) {
            plans = new ArrayList<MobilePlanDetails>();
            ArrayList<String> planTypes = new ArrayList<>();
            try {
                JSONObject jObj = new JSONObject(result);
                String status = jObj.getString("status");
                if (status.equals("1")) {
                    JSONObject jObjResult = jObj.getJSONObject("records");
                    // Category names come from the keys of records, in the order keys() returns
                    // them, and the contains check keeps each name once, so the chip order follows
                    // this order.
                    Iterator iterator = jObjResult.keys();
                    String key = "";
                    while (iterator.hasNext()) {
                        key = (String) iterator.next();
                        if (!planTypes.contains(key)) {
                            planTypes.add(key);
                        }
                    }

                    for (int k = 0; k < planTypes.size(); k++) {
                        String currentPlanCategory = planTypes.get(k);
                        // Each category must map to an array of plan objects carrying rs, desc and
                        // validity strings. A missing or mistyped value throws JSONException, and
                        // the catch then stops parsing, keeping the plans read so far while chips
                        // are still built for every category already collected.
                        JSONArray plansResult = jObjResult.getJSONArray(currentPlanCategory);
                        for (int i = 0; i < plansResult.length(); i++) {//get all plans of same category
                            JSONObject explrObject = plansResult.getJSONObject(i);//extract one plan at a time
                            //extract fields from one plan

                            String price = explrObject.getString("rs");
                            String description = explrObject.getString("desc");
                            String validity = explrObject.getString("validity");
                            MobilePlanDetails planDetails = new MobilePlanDetails();
                            planDetails.description = description;
                            planDetails.rechargeAmount = price;
                            planDetails.validity = validity;
                            // For example, records {"A":[p1,p2],"B":[p3]} yields three plans (two
                            // keyed A and one keyed B) and two chips.
                            planDetails.key = currentPlanCategory;
                            plans.add(planDetails);
                        }
                    }
                } else {
                    // When status is not "1", planTypes stays empty, so the chip group below is
                    // cleared and no chip is checked.
                    AppUtils.showToast(this, jObj.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            chipGroup.removeAllViews();
            for(int i=0;i<planTypes.size();i++){
                Chip chip = (Chip) LayoutInflater.from(this).inflate(LayoutRes.chip_view, null);
                chip.setText(planTypes.get(i));
                // Chip ids are list indexes 0, 1, 2 and so on, and the checked id read by
                // showSelectedPlans is one of these.
                chip.setId(i);
                chipGroup.addView(chip);
            }
            // Checking the first chip selects the first category without user action. When no
            // categories were found, nothing is checked.
            if(planTypes.size()>0){
                Chip chip = (Chip) chipGroup.getChildAt(0);
                chip.setChecked(true);
            }
        }
    }
}
