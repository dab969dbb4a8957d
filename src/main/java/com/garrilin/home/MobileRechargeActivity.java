/*
 * Collects a mobile number, operator and amount for a recharge, and lists recent recharges. The
 * number can be typed, or picked from contacts once the contacts permission is granted.
 * onActivityResult dispatches on request code: 1001 for a contact pick, 9876 for an operator
 * choice, and 1234 for the outcome of the payment flow, which is shown as a confirmation dialog.
 * onProceedToRechargeClick validates the inputs and starts MobileRecharge3, while onResponse turns
 * an operator lookup reply into a launch of MobileRecharge2. Both use request code 1234, so either
 * path ends in the same dialog. fetchRecentRecharges requests the list that onList renders.
 */
package com.garrilin.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.garrilin.DrawableRes;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.addmoney.ClickHandler;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ListCallback;
import com.garrilin.data.ListRequestCallback;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.TextHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileRechargeActivity extends AppCompatActivity implements ResponseCallback, ListCallback {
    public Chip prepaidChip;
    public EditText mobileNumberInput,amountInput,operatorInput;
    public ImageButton contactButton;
    public LinearLayout postpaidLayout,recentRechargesLayout;
    public TextView operatorIdText;

    /**
     * This is read from the launching intent when present. Its label sets the title, its type
     * picks the confirmation text, and its id is sent as the service type for prepaid.
     */
    public Option serviceStatus;
    /**
     * onResponse acts only while this equals fetchRequested, so it must be set before the operator
     * lookup reply arrives.
     */
    public Integer fetchState=0;
    public final Integer fetchRequested =1;
    /**
     * This is set from the operator picker result and passed on as the image extra to
     * MobileRecharge3.
     */
    public String operatorImageUrl="";

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // check whether the result is ok
        if (requestCode == 1001 && resultCode == RESULT_OK && data!=null) {
            // read the picked phone number
            Uri contactUri = data.getData();

            // The Uri points at a phone data row because openContactPicker asks for
            // Phone.CONTENT_TYPE, which is why the NUMBER column can be read here.
            Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String phoneNumber = PhoneNumberUtils.stripSeparators(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                // Only a number that is not already ten characters long loses a country prefix.
                // "+91" plus ten digits (13 characters) loses three, and "91" plus ten digits (12
                // characters) loses two. A ten-digit number that starts with 91 is kept as it is,
                // and other lengths are put in the field unchanged for validation to catch.
                if(phoneNumber.length()!=10){
                    if(phoneNumber.startsWith("+91")){
                        phoneNumber = phoneNumber.substring(3);
                    }else if(phoneNumber.startsWith("91")){
                        phoneNumber = phoneNumber.substring(2);
                    }
                }
                mobileNumberInput.setText(phoneNumber);
            }
            // The cursor is closed whether or not a row was found.
            if (cursor != null) {
                cursor.close();
            }
        }
        else if (requestCode == 1234 && data!=null) {
            // A result of -1 is RESULT_OK, so a cancelled flow shows nothing. These extras arrive
            // either from MobileRecharge3 directly or as forwarded by MobileRecharge2.
            if(resultCode==-1) {
                String response = data.getStringExtra("Response");
                String amount = data.getStringExtra("Amount");
                String number = data.getStringExtra("Number");
                String operator = data.getStringExtra("Operator");
                String image = data.getStringExtra("Image");
                // The dialog appears only when TextHelpers.matches(2, response) is true.
                if(TextHelpers.matches(2,response)){
                    int textId;
                    // Type "1" gives the recharge message, "2" gives the bill payment message, and
                    // any other type gives the generic payment message.
                    if(serviceStatus.type.equals("1"))
                        textId = StringRes.recharge_request_submitted;
                    else if(serviceStatus.type.equals("2"))
                        textId = StringRes.bill_payment_request_submitted;
                    else
                        textId = StringRes.payment_request_submitted;
                    String text = MobileRechargeActivity.this.getResources().getString(textId);
                    try {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MobileRechargeActivity.this);
                        // Because the dialog is not cancelable, it closes only through the OK
                        // button's ClickHandler.
                        dialogBuilder.setCancelable(false);
                        View dialogView;
                        final Dialog alert;
                        LayoutInflater inflater = LayoutInflater.from(MobileRechargeActivity.this);
                        dialogView = inflater.inflate(LayoutRes.dialog_view, null);
                        TextView tvTitle = (TextView)dialogView.findViewById(IdRes.tvTitle);
                        ImageView ivOperator = (ImageView)dialogView.findViewById(IdRes.ivOperator);
                        TextView tvNumber = (TextView)dialogView.findViewById(IdRes.tvNumber);
                        TextView tvOperatorCircle = (TextView)dialogView.findViewById(IdRes.tvOperatorCircle);
                        TextView tvAmount = (TextView)dialogView.findViewById(IdRes.tvAmount);
                        Button btnOk = (Button) dialogView.findViewById(IdRes.btnOk);
                        tvTitle.setText(text);
                        AppUtils.loadImage(MobileRechargeActivity.this,ivOperator,Endpoints.imageBaseUrl+image);
                        tvNumber.setText(number);
                        tvOperatorCircle.setText(operator);
                        tvAmount.setText(getResources().getString(StringRes.rupee)+amount);
                        dialogBuilder.setView(dialogView);
                        alert = dialogBuilder.create();
                        Window window = alert.getWindow();
                        // A transparent window background lets the dialog layout's own background
                        // show without the default frame.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alert.show();
                        btnOk.setOnClickListener(new ClickHandler(MobileRechargeActivity.this,2,alert));
                    }catch(Exception E){
                        E.printStackTrace();
                    }
                }

            }
        }
        else if (requestCode == 9876 && data!=null) {
            if(resultCode==-1){
                String operatorId = data.getStringExtra("OperatorID");
                String operatorName = data.getStringExtra("OperatorName");
                operatorImageUrl = data.getStringExtra("OperatorImage");

                // operatorIdText holds the id that validation requires to be neither empty nor
                // "0", while the visible field shows the name.
                operatorIdText.setText(operatorId);
                operatorInput.setText(operatorName);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_mobile_recharge);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        prepaidChip = (Chip)findViewById(IdRes.chipPrepaid);
        Chip postpaidChip = (Chip)findViewById(IdRes.chipPostpaid);
        mobileNumberInput = (EditText)findViewById(IdRes.txtMobileNumber);
        contactButton = (ImageButton) findViewById(IdRes.imgBtnContact);
        postpaidLayout = (LinearLayout)findViewById(IdRes.postpaidLayout);
        operatorIdText = (TextView)findViewById(IdRes.tvOperatorID);
        operatorInput = (EditText)findViewById(IdRes.txtOperator);
        amountInput = (EditText)findViewById(IdRes.txtAmount);
        recentRechargesLayout = (LinearLayout)findViewById(IdRes.recent_recharge_layout);

        Intent i = getIntent();
        // Without this extra, the title keeps its default and serviceStatus stays null.
        if(i.hasExtra("ServiceStatus")){
            serviceStatus = (Option)i.getSerializableExtra("ServiceStatus");
            this.getSupportActionBar().setTitle(serviceStatus.label);
        }
        contactButton.setOnClickListener(new RechargeClickListener(this,0));
        mobileNumberInput.addTextChangedListener(new PaymentTextWatcher(MobileRechargeActivity.this,1));
        // The postpaid section starts hidden, and PrepaidCheckedListener is attached to the
        // prepaid chip below.
        postpaidLayout.setVisibility(View.GONE);
        prepaidChip.setOnCheckedChangeListener(new PrepaidCheckedListener(MobileRechargeActivity.this));
        operatorInput.setOnClickListener(new RechargeClickListener(this,1));
        // Recent recharges are requested once, when the screen is created.
        fetchRecentRecharges();
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only answers to RC_READ_CONTACTS are handled here. An empty grantResults, as when the
        // request is interrupted, counts as denied.
        if(requestCode== RC_READ_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContactPicker();
            }else {
                AppUtils.showToast(this,getResources().getString(StringRes.permission_denied));
            }
        }
    }

    public void onProceedToRechargeClick(View v){
        String number = mobileNumberInput.getText().toString().trim();
        String amount = amountInput.getText().toString().trim();
        // Any text that does not parse as a number, including an empty field, becomes 0 and fails
        // the amount check below.
        Double mAmt;
        try{
            mAmt=Double.parseDouble(amount);
        }catch(Exception e){
            mAmt=0d;
        }
        Boolean isValid=true;
        String error = "";
        // The checks run in order and stop at the first failure, so only one error is shown: an
        // empty number, a length other than 10, a bad first digit, no operator, and finally an
        // amount that is not above zero.
        if (number.equals("")) {
            isValid = false;
            error = getResources().getString(StringRes.please_enter_mobile_number);
            mobileNumberInput.setError(error);
            mobileNumberInput.requestFocus();
        }else if(number.length()!=10){
            isValid = false;
            error = getResources().getString(StringRes.please_enter_valid_mobile_number);
            mobileNumberInput.setError(error);
            mobileNumberInput.requestFocus();
        }else{
            String pattern = AppUtils.authToken;
            // Because the length is already known to be 10, find() succeeds only when the whole
            // number is a digit from 6 to 9 followed by nine digits. A ten-digit number starting
            // with 5 fails, while one starting with 9 passes.
            Pattern p = Pattern.compile("[6-9][0-9]{9}");
            Matcher m = p.matcher(number);
            isValid=m.find();
            if(!isValid){
                error = getResources().getString(StringRes.please_enter_valid_mobile_number);
                mobileNumberInput.setError(error);
                mobileNumberInput.requestFocus();
            }else {
                // An operator id of "" or "0" means that no operator has been chosen.
                if(operatorIdText.getText().toString().trim().equals("") || operatorIdText.getText().toString().trim().equals("0")){
                    isValid=false;
                    error = getResources().getString(StringRes.please_select_operator);
                    AppUtils.showToast(MobileRechargeActivity.this, error);
                }else if (mAmt.compareTo(0d)<=0) {
                    isValid = false;
                    error = getResources().getString(StringRes.please_enter_amount);
                    amountInput.setError(error);
                    amountInput.requestFocus();
                }
            }
		}

        if(isValid){
            // The values are read again, trimmed, from the fields, and the outcome comes back
            // under request code 1234 in onActivityResult.
            Intent intent = new Intent(MobileRechargeActivity.this, MobileRecharge3.class);
            intent.putExtra("ServiceStatus",serviceStatus);
            intent.putExtra("mobile_number",mobileNumberInput.getText().toString().trim());
            intent.putExtra("operator_id",operatorIdText.getText().toString().trim());
            intent.putExtra("operator",operatorInput.getText().toString().trim());
            intent.putExtra("image","");
            intent.putExtra("amount",amountInput.getText().toString().trim());
            intent.putExtra("isPostpaid",true);
            intent.putExtra("image",operatorImageUrl);
            startActivityForResult(intent,1234);
        }
	}

    @Override
    public final void onResponse(String result, boolean isError) {
        // Error replies, and replies that arrive outside a requested lookup, are ignored.
        if (!isError && fetchState.compareTo(fetchRequested)==0) {
            try {
                JSONObject jObj = new JSONObject(result);
                String status = jObj.getString("status");
                if(status.equals("1")) {
                    // The data object must carry operator_id, operator_name, circle_id,
                    // circle_name and icon. A missing key throws an exception that is only
                    // printed, so MobileRecharge2 is not opened.
                    JSONObject dataObj = jObj.getJSONObject("data");
                    String operatorId = dataObj.getString("operator_id");
                    String operatorName = dataObj.getString("operator_name");
                    String circleId = dataObj.getString("circle_id");
                    String circleName = dataObj.getString("circle_name");
                    String operatorImage = dataObj.getString("icon");
                    // MobileRecharge2 needs every extra set here, or it shows no plans, and its
                    // forwarded result returns under request code 1234.
                    Intent intent = new Intent(MobileRechargeActivity.this, MobileRecharge2.class);
                    intent.putExtra("ServiceStatus",serviceStatus);
                    intent.putExtra("mobile_number",mobileNumberInput.getText().toString().trim());
                    intent.putExtra("operator_id",operatorId);
                    intent.putExtra("operator",operatorName);
                    intent.putExtra("circle_id",circleId);
                    intent.putExtra("circle",circleName);
                    intent.putExtra("image",operatorImage);
                    startActivityForResult(intent,1234);
                }else{
                    AppUtils.showToast(MobileRechargeActivity.this,jObj.getString("message"));
                }
            }catch (JSONException e) {  e.printStackTrace();  }
        }
    }

    public final void fetchRecentRecharges(){
        HashMap<String,String> p = new HashMap<>();
        // With the prepaid chip checked the service type is serviceStatus.id, and otherwise it is
        // "2". The value is encrypted like the other request parameters.
        p.put("service_type",AppUtils.encrypt(prepaidChip.isChecked()?serviceStatus.id:Integer.valueOf(2).toString()));
        // The reply goes to ListRequestCallback, which is given this activity as its ListCallback,
        // rather than to onResponse, so fetchState plays no part here.
        ListRequestCallback listCallback = new ListRequestCallback(MobileRechargeActivity.this, this, MobileRechargeActivity.this, p);
        ApiRequest request = new ApiRequest(this, this, Endpoints.recentRechargesUrl, p, listCallback, false);
        request.send();
    }

    @Override
    public final void onList(ArrayList recentRechargesList) {
        // Rows are rebuilt from scratch on each call, so repeated fetches do not pile up, and an
        // empty list leaves the section empty.
        recentRechargesLayout.removeAllViews();
        for(int i=0;i<recentRechargesList.size();i++) {
            // A divider goes before every row except the first, so n rows get n−1 dividers.
            if(i>0) {
                View dividerView = LayoutInflater.from(MobileRechargeActivity.this).inflate(LayoutRes.divider, null);
                recentRechargesLayout.addView(dividerView);
            }View rowView = LayoutInflater.from(MobileRechargeActivity.this).inflate(LayoutRes.recent_recharge_view, null);
            ImageView imageView = (ImageView)rowView.findViewById(IdRes.ivOperator);
            TextView tvNumber = (TextView)rowView.findViewById(IdRes.tvNumber);
            TextView amountText = (TextView)rowView.findViewById(IdRes.tvRechargeAmount);
            TextView dateText = (TextView)rowView.findViewById(IdRes.tvRechargeDate);
            TextView tvStatus = (TextView)rowView.findViewById(IdRes.tvStatus);
            // Each entry is read as a HashMap with the keys recharge_id, operator_id,
            // operator_image, number, amount, date and status, and a missing key yields null.
            HashMap<String, String> map = (HashMap<String, String>) recentRechargesList.get(i);
            String id = map.get("recharge_id");
            String operatorId = map.get("operator_id");
            String operatorImage = map.get("operator_image");
            AppUtils.loadImage(MobileRechargeActivity.this,imageView,Endpoints.imageBaseUrl+operatorImage);
            tvNumber.setText(map.get("number"));
            amountText.setText(map.get("amount"));
            dateText.setText(map.get("date"));
            String status = map.get("status");
            // The status is tested against five TextHelpers.matches codes in turn, and the first
            // match sets the colour and the label. When none match, the status view keeps its
            // layout defaults.
            if(TextHelpers.matches(1,status)){
                tvStatus.setBackground(MobileRechargeActivity.this.getResources().getDrawable(DrawableRes.green_background));
                tvStatus.setText(StringRes.success);
            }else if(TextHelpers.matches(2,status)){
                tvStatus.setBackground(MobileRechargeActivity.this.getResources().getDrawable(DrawableRes.red_background));
                tvStatus.setText(StringRes.failed);
            }else if(TextHelpers.matches(3,status)){
                tvStatus.setBackground(MobileRechargeActivity.this.getResources().getDrawable(DrawableRes.yellow_background));
                tvStatus.setText(StringRes.pending);
            }else if(TextHelpers.matches(4,status)){
                tvStatus.setBackground(MobileRechargeActivity.this.getResources().getDrawable(DrawableRes.blue_background));
                tvStatus.setText(StringRes.refund);
            }else if(TextHelpers.matches(5,status)){
                tvStatus.setBackground(MobileRechargeActivity.this.getResources().getDrawable(DrawableRes.gray_background));
                tvStatus.setText(StringRes.request);
            }
            // Tapping a row hands its recharge id to ClickHandler with code 3.
            rowView.setOnClickListener(new ClickHandler(MobileRechargeActivity.this,3,id));
            recentRechargesLayout.addView(rowView);
        }
    }

    /**
     * This is the request code for the contacts permission, matched in onRequestPermissionsResult.
     */
    private static final int RC_READ_CONTACTS = 6571;
    public static final int defaultCode = 0;
    public final void openContactPicker(){
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        try {
            // The picked contact comes back under request code 1001 in onActivityResult.
            startActivityForResult(contactPickerIntent, 1001);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            // When no app can pick a contact, the user gets a toast instead of the exception
            // escaping.
            AppUtils.showToast(MobileRechargeActivity.this, getResources().getString(StringRes.no_application_found_to_perform_this_action));
        }
    }
}
