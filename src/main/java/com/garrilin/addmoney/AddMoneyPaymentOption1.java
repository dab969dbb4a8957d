/*
 * Shows the payment operators available for adding money and lets the user pick one. onCreate
 * binds a ListView to an OptionAdapter in variant 0. When a ServiceStatus extra is present, it
 * also requests that service's operator list. onResponse turns each operator into a HashMap with a
 * placeholder remark and limits, shows the rows, then sends one operator-info request per
 * operator. onResult merges each reply into the map with the same operator_id and refreshes the
 * adapter. The Amount extra is kept in amount so ClickHandler can forward it to the next screen.
 */
package com.garrilin.addmoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.R;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.OperatorStatusRequest;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyPaymentOption1 extends AppCompatActivity implements ResponseCallback, ResultCallback {
    public ListView paymentOptionsListView;
    public RelativeLayout emptyView;
    public OptionAdapter optionAdapter;
    public ArrayList operators;
    public Option serviceStatus;
    public String amount = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Set layout for the current activity
         */
        setContentView(R.layout.activity_add_money_payment_option1);

        getSupportActionBar().setTitle(R.string.add_money);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /**
         * Initialize the user interface
         */

        paymentOptionsListView = findViewById(R.id.lvPaymentOptions);
        emptyView = findViewById(R.id.empty_view);

        operators = new ArrayList();

        // The activity is passed as both context and host, and variant 0 makes the adapter bind
        // payment-operator rows; the adapter keeps the list given here as its items.
        optionAdapter = new OptionAdapter(AddMoneyPaymentOption1.this, this, R.layout.payment_option_view_1, operators, 0);
        paymentOptionsListView.setAdapter(optionAdapter);
        // The empty view stays visible until rows arrive. It also remains when no ServiceStatus
        // extra was given or the server status is not "1".
        paymentOptionsListView.setEmptyView(emptyView);

        Intent intent = getIntent();

        //try to get the service details
        if (intent.hasExtra("ServiceStatus")) {
            serviceStatus = (Option) intent.getSerializableExtra("ServiceStatus");

            HashMap params = new HashMap();
            // The service id is encrypted with AppUtils.encrypt before being sent; without the
            // ServiceStatus extra no request is made and the list stays empty.
            params.put("service_id", AppUtils.encrypt(serviceStatus.id));

            // This activity is the response callback, so the reply arrives in onResponse.
            new ApiRequest(AddMoneyPaymentOption1.this, this, Endpoints.serviceStatusUrl, params, this, true).send();
        }

        if (intent.hasExtra("Amount")) {
            // Defaults to an empty string when the extra is absent; ClickHandler reads this field
            // when an operator row is tapped.
            amount = intent.getStringExtra("Amount");
        }
    }


    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onResponse(String response, boolean hasError) {
        if (!hasError) {
            try {
                // A new list is needed because operators may still be the same object as
                // optionAdapter.items; otherwise clearing the adapter's list and then adding all
                // of operators would add nothing.
                operators = new ArrayList();

                JSONObject jsonObject = new JSONObject(response);
                String service_status = jsonObject.getString("status");

                // The status is compared as a string, so any value other than "1" takes the
                // message branch.
                if (service_status.equals("1")) {
                    JSONArray dataArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject data = dataArray.getJSONObject(i);
                        String id = data.getString("operator_id");
                        String name = data.getString("operator_name");
                        String image = data.getString("icon");

                        HashMap map = new HashMap();

                        map.put("operator_id", id);
                        map.put("operator_name", name);
                        map.put("operator_image", image);

                        // Remark and limits are placeholders until the operator-info reply for
                        // this id reaches onResult.
                        map.put("operator_remark", "");
                        map.put("min_amount", "0.00");
                        map.put("max_amount", "0.00");


                        operators.add(map);
                    }

                    ArrayList adapterItems = optionAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(operators);
                    optionAdapter.notifyDataSetChanged();

                    //request the details of each operator
                    for (int i = 0; i < operators.size(); i++) {
                        HashMap map = (HashMap) operators.get(i);
                        String operatorId = (String) map.get("operator_id");

                        HashMap params = new HashMap();
                        params.put("operator_id", AppUtils.encrypt(operatorId));

                        new OperatorStatusRequest(AddMoneyPaymentOption1.this, this, Endpoints.operatorInfoUrl, params, this, false).send();
                    }

                } else {
                    String message = jsonObject.getString("message");
                    AppUtils.showToast(AddMoneyPaymentOption1.this, message);
                }

            } catch (JSONException e) {
                // A missing key or malformed JSON stops parsing before the adapter is updated, so
                // the rows already on screen stay.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onResult(Boolean hasError, String operatorId, String operatorRemark, String operatorMinAmount, String operatorMaxAmount) {
        // Only the first map whose operator_id equals operatorId is updated, because the loop
        // breaks there; a reply for an unknown id changes nothing. The adapter's list is then
        // cleared and refilled from operators so the new remark shows.
        try {
            for (int i = 0; i < operators.size(); i++) {
                HashMap map = (HashMap) operators.get(i);
                String serviceId = (String) map.get("operator_id");

                if (serviceId.equals(operatorId)) {
                    map.put("operator_remark", operatorRemark);
                    map.put("min_amount", operatorMinAmount);
                    map.put("max_amount", operatorMaxAmount);

                    operators.set(i, map);
                    ArrayList adapterItems = optionAdapter.items;
                    adapterItems.clear();
                    adapterItems.addAll(operators);
                    optionAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            // A map without operator_id makes the equals call throw; the exception is logged and
            // the remaining maps are left unchanged.
            e.printStackTrace();
        }
    }
}
