/*
 * Lists billing units fetched from the billing-units endpoint in a searchable list. onCreate sends
 * a parameterless request, and onResponse turns each item of the reply's data array into a
 * BillingUnit holding its bu code and name, then hands the list to an OptionAdapter. The search
 * box is wired to a SearchListener given the same mode value 2 as the adapter.
 */
package com.garrilin.home;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.SearchListener;
import com.garrilin.StringRes;
import com.garrilin.addmoney.OptionAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectBillingUnit extends AppCompatActivity implements ResponseCallback {

    public SearchView searchView;
    public ListView billingUnitList;
    /**
     * Replaced by a fresh list on every non-errored reply, so repeated replies do not accumulate.
     */
    public ArrayList<BillingUnit> billingUnits = new ArrayList<>();

    public final void showBillingUnits(ArrayList<BillingUnit> units) {

        OptionAdapter operatorAdapter = new OptionAdapter(this, this, LayoutRes.billing_unit_view,
                units, 2);
        billingUnitList.setAdapter(operatorAdapter);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_select_billing_unit);

        getSupportActionBar().setTitle(StringRes.select_billing_unit);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchView = findViewById(IdRes.txtSearch);
        billingUnitList = findViewById(IdRes.lvBillingUnit);
        // Tapping anywhere on the collapsed search view expands it for typing.
        searchView.setOnClickListener(view -> searchView.setIconified(false));

        HashMap<String, String> getParams = new HashMap<>();

        ApiRequest request = new ApiRequest(
                this,
                this,
                Endpoints.billingUnits,
                getParams,
                this,
                true
        );
        request.send();


        searchView.setOnQueryTextListener(new SearchListener(this, 2));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Errored replies change nothing. Any exception while parsing is only logged, and the adapter
     * is still rebuilt from what was collected: units parsed before a bad entry are shown, and a
     * status other than 1 shows an empty list plus the server's message.
     */
    @Override
    public final void onResponse(String response, boolean isErrored) {

        if (!isErrored) {

            billingUnits = new ArrayList<>();

            try {



                JSONObject jObject = new JSONObject(response);

                String status = jObject.getString("status");

                if (status.equals("1")) {

                    JSONArray jBUnitArray = jObject.getJSONArray("data");

                    for (int i = 0; i < jBUnitArray.length(); i++) {
                        JSONObject jOperator = jBUnitArray.getJSONObject(i);

                        String unitCode = jOperator.getString("bu");
                        String unitName = jOperator.getString("name");

                        BillingUnit unit = new BillingUnit();
                        unit.code = unitCode;
                        unit.name = unitName;
                        billingUnits.add(unit);
                    }
                } else {
                    String msg = jObject.getString("message");
                    AppUtils.showToast(this, msg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showBillingUnits(billingUnits);
        }
    }
}
