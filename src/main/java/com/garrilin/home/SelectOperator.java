/*
 * Lets the user pick an operator for a service from a searchable list loaded from the operators
 * endpoint. The launching intent chooses the service: a serialized Option under ServiceStatus
 * supplies its id, while an isPostpaid extra makes it request service id 2. In both cases an empty
 * adapter is set first and the reply later replaces it. When the reply holds exactly one operator,
 * its row is clicked automatically and the screen closes.
 */
package com.garrilin.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.MenuRes;
import com.garrilin.SearchListener;
import com.garrilin.StringRes;
import com.garrilin.addmoney.OptionAdapter;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.SimpleDetails;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectOperator extends AppCompatActivity implements ResponseCallback {

    public ListView operatorList;
    public SearchView searchView;
    /**
     * Null until onCreate finds one of the two extras; replaced by a new list at the start of each
     * reply.
     */
    public ArrayList<SimpleDetails> operators;
    public Option serviceInfo = null;
    /**
     * Only records the extra; the request in that branch uses service id 2 regardless of its
     * value.
     */
    public Boolean isPostpaid = false;

    public final void showOperators(ArrayList<SimpleDetails> operators) {

        OptionAdapter operatorAdapter = new OptionAdapter(this, this, LayoutRes.operator_view,
                operators, 3);
        operatorList.setAdapter(operatorAdapter);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_select_operator);

        getSupportActionBar().setTitle(StringRes.select_operator);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        operatorList = findViewById(IdRes.lvOperators);
        searchView = findViewById(IdRes.txtSearch);

        Intent i = getIntent();

        // ServiceStatus is checked first, so an intent with both extras follows this branch. With
        // neither extra no request is sent and the list gets no adapter.
        if (i.hasExtra("ServiceStatus")) {

            serviceInfo = (Option) i.getSerializableExtra("ServiceStatus");

            // Setting an empty adapter before the request means the list already has an adapter
            // while the reply is pending.
            operators = new ArrayList<>();
            showOperators(operators);

            HashMap<String, String> getParams = new HashMap<>();
            getParams.put("service_id", AppUtils.encrypt(serviceInfo.id));

            ApiRequest request = new ApiRequest(
                    this,
                    this,
                    Endpoints.operators,
                    getParams,
                    this,
                    true
            );
            request.send();


        } else if (i.hasExtra("isPostpaid")) {

            isPostpaid = i.getBooleanExtra("isPostpaid", false);

            operators = new ArrayList<>();
            showOperators(operators);

            HashMap<String, String> getParams = new HashMap<>();
            getParams.put("service_id", AppUtils.encrypt(Integer.valueOf(2).toString()));

            ApiRequest request = new ApiRequest(
                    this,
                    this,
                    Endpoints.operators,
                    getParams,
                    this,
                    true
            );
            request.send();


        }

        searchView.setOnClickListener(view -> searchView.setIconified(false));

        searchView.setOnQueryTextListener(new SearchListener(this, 3));
    }

    /**
     * Adds the select_operator_menu items to the action bar.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.select_operator_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Errored replies are ignored. A JSONException inside the loop skips showOperators, so the
     * earlier adapter stays; a status other than 1 likewise leaves the list as it was and shows
     * the server's message.
     */
    @Override
    public final void onResponse(String response, boolean isErrored) {

        if (!isErrored) {

            try {
                operators = new ArrayList<>();
                JSONObject jObject = new JSONObject(response);
                String status = jObject.getString("status");

                if (status.equals("1")) {

                    JSONArray jOperatorArray = jObject.getJSONArray("data");
                    for (int i = 0; i < jOperatorArray.length(); i++) {
                        JSONObject jOperator = jOperatorArray.getJSONObject(i);

                        String code = jOperator.getString("operator_id");
                        String operatorName = jOperator.getString("operator_name");
                        String operatorIcon = jOperator.getString("icon");

                        SimpleDetails operator = new SimpleDetails();
                        operator.code = code;
                        operator.title = operatorName;
                        // The operator's icon path travels in the subtitle field.
                        operator.subtitle = operatorIcon;
                        operators.add(operator);
                    }

                    showOperators(operators);

                    // A single operator is picked right away
                    if (operatorList.getAdapter().getCount() == 1) {
                        // getView with no recycled view builds a fresh row; performClick runs
                        // whatever click listener is set on it, then finish closes this screen so
                        // a one-item list is never left on view.
                        View view = operatorList.getAdapter().getView(0, null, null);
                        view.performClick();
                        finish();
                    }

                } else {
                    String msg = jObject.getString("message");
                    AppUtils.showToast(this, msg);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
