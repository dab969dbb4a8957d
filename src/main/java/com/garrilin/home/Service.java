/*
 * Runs one service flow: the user picks an operator, the screen loads that operator's input fields
 * from the server, checks what the user entered and hands everything to ServiceConfirm. onCreate
 * starts operator selection, and onActivityResult with code 9876 stores the operator, sets
 * requestStage to operatorStage and sends ApiRequest. onResponse then turns the reply into a
 * VoucherInfo, and buildParameterViews draws one row per parameter. Parameter index i always
 * matches parametersLayout child i, and validateInputs, saveParameters, openOperatorSelection and
 * onActivityResult all rely on that. The result from ServiceConfirm under code 2001 shows a
 * success dialog built from the saved item values.
 */
package com.garrilin.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.ActionClickListener;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.MenuRes;
import com.garrilin.StringRes;
import com.garrilin.addmoney.ClickHandler;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.Option;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.ServiceItem;
import com.garrilin.data.TextHelpers;
import com.garrilin.data.VoucherInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passed as the callback argument to ApiRequest, so every server reply arrives in onResponse,
 * which reads it according to requestStage.
 */
public class Service extends AppCompatActivity implements ResponseCallback {

    /**
     * With requestStage still at 0, onResponse matches neither stage: 0 compared with 1 and with 2
     * is never 0, so any response is ignored.
     */
    public static final int DEFAULT_REQUEST = 0;

    /**
     * Set to operatorStage just before the operator-info request is sent, so onResponse knows how
     * to parse the reply.
     */
    public Integer requestStage = DEFAULT_REQUEST;
    public final Integer operatorStage = 1;
    public final Integer billStage = 2;

    /**
     * Filled from the SelectOperator result, appended to Endpoints.operatorImageUrl in the success
     * dialog and forwarded to ServiceConfirm.
     */
    public String operatorImage = "";

    public TextView helpSupportText;
    public TextView operatorIdText;
    public TextView operatorRemarkText;
    public Button proceedButton;
    public EditText operatorNameEdit;
    public LinearLayout parametersLayout;
    public GridLayout buttonGrid;

    /**
     * Comes from the "ServiceStatus" extra and stays null if the extra is missing, in which case
     * onCreate starts no operator selection.
     */
    public Option serviceStatus;
    /**
     * Null until the first successful operator response, and replaced with a new object on each
     * later one.
     */
    public VoucherInfo serviceParameters;
    /**
     * Set by openOperatorSelection to the current parameter list, the same list object and not a
     * copy, so buildParameterViews can put earlier values back after a new operator loads.
     */
    public ArrayList savedParameters = new ArrayList();

    @Override
    public final void onResponse(String response, boolean cancelled) {
        // A cancelled request leaves the screen as it is.
        if (cancelled) {
            return;
        }
        if (requestStage.compareTo(operatorStage) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The status is compared as the text "1"; any other status shows the server's
                // message in a toast and changes no views.
                if (jsonObject.getString("status").equals("1")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Fields read without keeping the value still have to be present in the response.
                    data.getString("operator_id");
                    data.getString("operator_name");
                    data.getString("operator_code");
                    data.getString("service_id");
                    data.getString("icon");
                    data.getString("has_plan");
                    data.getString("has_roffer");
                    data.getString("has_promo");
                    String hasBill = data.getString("has_bill");
                    data.getString("status");
                    // The parameters value is read as text and parsed again as a JSONArray further
                    // down.
                    String parameters = data.getString("parameters");
                    data.getString("services");
                    String amountEditable = data.getString("amount_editable");
                    // Optional keys fall back to "", and later checks treat "" and the literal
                    // text "null" alike as absent.
                    String planSheet = data.has("plan_sheet") ? data.getString("plan_sheet") : "";
                    String operatorRemark = data.has("operator_remark") ? data.getString("operator_remark") : "";
                    String amountRemark = data.has("amount_remark") ? data.getString("amount_remark") : "";
                    String numberRemark = data.has("number_remark") ? data.getString("number_remark") : "";
                    if (data.has("customer_care")) {
                        data.getString("customer_care");
                    }
                    if (data.has("charges")) {
                        data.getString("charges");
                    }

                    ArrayList parsedParameters = new ArrayList();
                    JSONArray jsonArray = new JSONArray(parameters);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String paramName = object.getString("paramName");
                        String backendName = object.getString("backendName");
                        String field = object.getString("field");
                        String required = object.getString("required");
                        // A missing maxlength becomes "0", which buildParameterViews reads as no
                        // length limit; is_number and extra_parameter also default to "0", meaning
                        // off.
                        String maxLength = object.has("maxlength") ? object.getString("maxlength") : "0";
                        String isNumber = object.has("is_number") ? object.getString("is_number") : "0";
                        String extraParameter = object.has("extra_parameter") ? object.getString("extra_parameter") : "0";
                        if (object.has("operator_check")) {
                            object.getString("operator_check");
                        }
                        String billFetch = object.has("bill_fetch") ? object.getString("bill_fetch") : "";
                        String billPay = object.has("bill_pay") ? object.getString("bill_pay") : "";
                        String capital = object.has("capital") ? object.getString("capital") : "";
                        String data1 = object.has("data") ? object.getString("data") : "";

                        ServiceItem serviceItem = new ServiceItem();
                        serviceItem.paramName = paramName;
                        serviceItem.backendName = backendName;
                        serviceItem.field = field;
                        serviceItem.required = required;
                        serviceItem.maxLength = maxLength;
                        serviceItem.isNumber = isNumber;
                        serviceItem.extraParameter = extraParameter;
                        // Stays null until saveParameters or openOperatorSelection copies the
                        // typed text into the item.
                        serviceItem.value = null;
                        serviceItem.billFetch = billFetch;
                        serviceItem.billPay = billPay;
                        serviceItem.capital = capital;
                        serviceItem.data = data1;
                        parsedParameters.add(serviceItem);
                    }

                    VoucherInfo voucherInfo = new VoucherInfo();
                    voucherInfo.hasBill = hasBill;
                    voucherInfo.parameters = parsedParameters;
                    voucherInfo.amountEditable = amountEditable;
                    voucherInfo.planSheet = planSheet;
                    voucherInfo.operatorRemark = operatorRemark;
                    voucherInfo.amountRemark = amountRemark;
                    voucherInfo.numberRemark = numberRemark;
                    serviceParameters = voucherInfo;

                    // The proceed button is hidden only when a bill exists and the amount cannot
                    // be edited: hasBill "1" with amountEditable "0" gives GONE, while hasBill "1"
                    // with amountEditable "1" gives VISIBLE.
                    if (hasBill.equals("1") && serviceParameters.amountEditable.equals("0")) {
                        proceedButton.setVisibility(View.GONE);
                    } else {
                        proceedButton.setVisibility(View.VISIBLE);
                    }

                    // Must run after serviceParameters is assigned, because it reads the new
                    // object.
                    buildParameterViews();

                    if (!serviceParameters.operatorRemark.equals("") && !serviceParameters.operatorRemark.equals("null")) {
                        operatorRemarkText.setText(serviceParameters.operatorRemark);
                        operatorRemarkText.setVisibility(View.VISIBLE);
                    } else {
                        operatorRemarkText.setVisibility(View.GONE);
                    }
                } else {
                    AppUtils.showToast(this, jsonObject.getString("message"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestStage.compareTo(billStage) == 0) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getString("status").equals("1")) {
                    JSONObject bill = jsonObject.getJSONObject("bill");
                    Intent intent = new Intent(this, ServiceConfirm.class);
                    intent.putExtra("service_status", serviceStatus);
                    intent.putExtra("operator_id", operatorIdText.getText().toString().trim());
                    intent.putExtra("operator_name", operatorNameEdit.getText().toString().trim());
                    intent.putExtra("operator_image", operatorImage);
                    intent.putExtra("service_parameters", serviceParameters);
                    intent.putExtra("bill", bill.toString());
                    // Code 2001 brings ServiceConfirm's result back to the 2001 branch of
                    // onActivityResult.
                    startActivityForResult(intent, 2001);
                } else {
                    AppUtils.showToast(this, jsonObject.getString("message"));
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Appends rows in parameter order, so child i of parametersLayout always belongs to parameter
     * i. It then adds the bill and plan-sheet buttons and finally restores the values kept in
     * savedParameters.
     */
    public final void buildParameterViews() {
        ArrayList parameters = serviceParameters.parameters;
        for (int i = 0; i < parameters.size(); i++) {
            ServiceItem serviceItem = (ServiceItem) parameters.get(i);
            String field = serviceItem.field;

            // "select" and "date" get their own layouts; every other field type, including
            // "hidden", uses the plain one.
            int layoutId;
            if (field.equals("select")) {
                layoutId = LayoutRes.service_parameter_select_view;
            } else if (field.equals("date")) {
                layoutId = LayoutRes.service_parameter_date_view;
            } else {
                layoutId = LayoutRes.service_parameter_view;
            }

            View parameterView = LayoutInflater.from(this).inflate(layoutId, null);
            EditText editText = (EditText) parameterView.findViewById(IdRes.txtParameter);
            TextView textView = (TextView) parameterView.findViewById(IdRes.tvParameterRemark);

            // The remark checks and the amount rules key on backendName, even though the variable
            // is called paramName.
            String paramName = serviceItem.backendName;
            if (paramName.equals("amount")) {
                if (!serviceParameters.amountRemark.equals("") && !serviceParameters.amountRemark.equals("null")) {
                    textView.setText(serviceParameters.amountRemark);
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (paramName.equals("number")) {
                if (!serviceParameters.numberRemark.equals("") && !serviceParameters.numberRemark.equals("null")) {
                    textView.setText(serviceParameters.numberRemark);
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (paramName.equals("latitude")) {
                editText.setText(AppUtils.imageBaseUrl);
            } else if (paramName.equals("longitude")) {
                editText.setText(AppUtils.cachedValue);
            }

            ArrayList filters = new ArrayList();

            // Text that is not a number, such as "", counts as 0, so no length filter is added.
            // "10" adds LengthFilter(10).
            int maxLength = 0;
            try {
                maxLength = Integer.parseInt(serviceItem.maxLength);
            } catch (Exception e2) {
                maxLength = 0;
            }
            if (maxLength > 0) {
                filters.add(new InputFilter.LengthFilter(maxLength));
            }

            if (serviceItem.capital.equals("1")) {
                filters.add(new InputFilter.AllCaps());
            }
            // setFilters replaces the field's existing filters, so it is called only when at least
            // one filter was built.
            if (filters.size() > 0) {
                editText.setFilters((InputFilter[]) filters.toArray(new InputFilter[filters.size()]));
            }

            if (serviceItem.isNumber.equals("1")) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            String label = serviceItem.paramName;
            if (field.equals("select")) {
                editText.setHint("Select " + label);
                // Select rows are filled through ActionClickListener, which receives the item and
                // its field.
                editText.setOnClickListener(new ActionClickListener(this, serviceItem, editText, 2));
            } else if (field.equals("date")) {
                editText.setHint("Enter " + label);
                editText.setOnClickListener(new ServiceClickListener(this, 2));
            } else if (field.equals("hidden")) {
                editText.setHint("Enter " + label);
                // Hidden rows are still added to the layout so the index match with parameters is
                // kept.
                parameterView.setVisibility(View.GONE);
            } else {
                editText.setHint("Enter " + label);
            }

            // An amount the server marks as not editable is both disabled and hidden, which also
            // happens for a row that is already a select or date row.
            if (paramName.equals("amount") && serviceParameters.amountEditable.equals("0")) {
                editText.setEnabled(false);
                parameterView.setVisibility(View.GONE);
            }

            parametersLayout.addView(parameterView);
        }

        // The label depends on TextHelpers.matches(4, serviceStatus.id): customer_info when it
        // matches, fetch_bill otherwise.
        if (serviceParameters.hasBill.equals("1")) {
            View buttonView = LayoutInflater.from(this).inflate(LayoutRes.service_button_view, null);
            TextView textViewButton = (TextView) buttonView.findViewById(IdRes.button);

            if (TextHelpers.matches(4, serviceStatus.id)) {
                textViewButton.setText(StringRes.customer_info);
            } else {
                textViewButton.setText(StringRes.fetch_bill);
            }

            textViewButton.setOnClickListener(new ServiceClickListener(this, 3));

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // A column weight of 1 with width 0 makes the buttons share the grid width evenly, so
            // two buttons take half each.
            layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
            layoutParams.width = 0;
            buttonGrid.addView(buttonView, layoutParams);
        }

        // The plan-sheet button appears only when planSheet is neither "" nor "null".
        if (!serviceParameters.planSheet.equals("") && !serviceParameters.planSheet.equals("null")) {
            View buttonView2 = LayoutInflater.from(this).inflate(LayoutRes.service_button_view, null);
            TextView textViewButton2 = (TextView) buttonView2.findViewById(IdRes.button);
            textViewButton2.setText(StringRes.plan_sheet);
            textViewButton2.setOnClickListener(new ServiceClickListener(this, 4));

            GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams();
            layoutParams2.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f);
            layoutParams2.width = 0;
            buttonGrid.addView(buttonView2, layoutParams2);
        }

        // The grid starts hidden in onCreate and is hidden again before each operator request, so
        // it shows only if a button was just added.
        if (buttonGrid.getChildCount() > 0) {
            buttonGrid.setVisibility(View.VISIBLE);
        }

        // Restore the values entered before the operator was changed.
        try {
            // Each saved item goes to the first current parameter with the same backendName, at
            // row j. Select values are JSON holding "key" and "value": the key goes into
            // tvParameterID and the value into the visible field. One exception stops the
            // remaining restores.
            for (int i2 = 0; i2 < savedParameters.size(); i2++) {
                ServiceItem savedItem = (ServiceItem) savedParameters.get(i2);
                ArrayList allParameters = serviceParameters.parameters;
                for (int j = 0; j < allParameters.size(); j++) {
                    ServiceItem currentItem = (ServiceItem) allParameters.get(j);
                    if (savedItem.backendName.equals(currentItem.backendName)) {
                        View childView = parametersLayout.getChildAt(j);
                        EditText editText2 = (EditText) childView.findViewById(IdRes.txtParameter);
                        String value = savedItem.value;

                        if (currentItem.field.equals("select")) {
                            TextView editText3 = (TextView) childView.findViewById(IdRes.tvParameterID);
                            JSONObject jsonObject = new JSONObject(value);
                            editText3.setText(jsonObject.getString("key"));
                            editText2.setText(jsonObject.getString("value"));
                        } else {
                            editText2.setText(value);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_service);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        helpSupportText = findViewById(IdRes.tvHelpSupport);
        operatorIdText = findViewById(IdRes.tvOperatorID);
        proceedButton = findViewById(IdRes.btnProceed);
        operatorNameEdit = findViewById(IdRes.txtOperator);
        operatorRemarkText = findViewById(IdRes.tvOperatorRemark);
        parametersLayout = findViewById(IdRes.parametersLayout);
        buttonGrid = findViewById(IdRes.glButton);
        proceedButton.setVisibility(View.GONE);
        buttonGrid.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent.hasExtra("ServiceStatus")) {
            serviceStatus = (Option) intent.getSerializableExtra("ServiceStatus");
            getSupportActionBar().setTitle(serviceStatus.label);
        }

        // ServiceClickListener gets code 0 for the help text and code 1 for the operator field.
        helpSupportText.setOnClickListener(new ServiceClickListener(this, 0));
        operatorNameEdit.setOnClickListener(new ServiceClickListener(this, 1));
        if (serviceStatus != null) {
            // Starts the flow at once; serviceParameters is still null here, so nothing is saved
            // before the picker opens.
            openOperatorSelection();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.history_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Opens ServiceHistory with the same "ServiceStatus" extra, which ServiceHistory reads to
        // pick its service type.
        if (menuItem.getItemId() == IdRes.miHistory) {
            startActivity(new Intent(this, ServiceHistory.class)
                    .putExtra("ServiceStatus", serviceStatus));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onProceedRechargeClick(View view) {
        // Goes on only when every check passes, with check set to true so the amount must be above
        // zero.
        if (validateInputs(true).booleanValue()) {
            try {
                Intent intent = new Intent(this, ServiceConfirm.class);
                intent.putExtra("service_status", serviceStatus);
                intent.putExtra("operator_id", operatorIdText.getText().toString().trim());
                intent.putExtra("operator_name", operatorNameEdit.getText().toString().trim());
                intent.putExtra("operator_image", operatorImage);
                // The typed values must be copied into the items before serviceParameters is
                // added, or ServiceConfirm and the later success dialog would see old values.
                saveParameters();
                intent.putExtra("service_parameters", serviceParameters);
                startActivityForResult(intent, 2001);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void onRecentPaymentsClick(View view) {
        startActivity(new Intent(this, ServiceHistory.class)
                .putExtra("ServiceStatus", serviceStatus));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Returns true only when an operator is chosen and every required parameter passes. It checks
     * in order and stops at the first failure, so only one error shows at a time.
     */
    public final Boolean validateInputs(Boolean check) {
        Boolean amount;
        double amount2;
        Boolean result = true;
        // An operator id of "" or "0" fails at once with a toast, before any parameter is looked
        // at.
        if (!operatorIdText.getText().toString().trim().equals("") && !operatorIdText.getText().toString().trim().equals("0")) {
            ArrayList parameters = serviceParameters.parameters;
            int i = 0;
            while (true) {
                if (i >= parameters.size()) {
                    result = true;
                    break;
                }
                ServiceItem serviceItem = (ServiceItem) parameters.get(i);
                // Rows whose required value is not "1" are skipped whatever they contain.
                if (serviceItem.required.equals("1")) {
                    View childView = parametersLayout.getChildAt(i);
                    String field = serviceItem.field;
                    String label = serviceItem.paramName;
                    // A select row counts as filled only when its hidden id is neither "" nor "0";
                    // a missing select or date shows a toast, while other fields show an error on
                    // the field itself.
                    if (field.equals("select")) {
                        TextView editText = childView.findViewById(IdRes.tvParameterID);
                        if (editText.getText().toString().trim().equals("") || editText.getText().toString().trim().equals("0")) {
                            result = false;
                            AppUtils.showToast(this, "Please select " + label + ".");
                            break;
                        }
                    } else if (field.equals("date")) {
                        EditText editText2 = childView.findViewById(IdRes.txtParameter);
                        if (editText2.getText().toString().trim().equals("")) {
                            result = false;
                            AppUtils.showToast(this, "Please enter " + label + ".");
                            break;
                        } else {
                            result = true;
                        }
                    } else {
                        EditText editText3 = childView.findViewById(IdRes.txtParameter);
                        // An amount that will not parse counts as 0.0. With check true, "abc" or
                        // "0" fails and "50" passes; with check false the amount never fails.
                        if (serviceItem.backendName.equals("amount")) {
                            try {
                                amount2 = Double.parseDouble(editText3.getText().toString().trim());
                            } catch (Exception e) {
                                amount2 = 0.0d;
                            }
                            amount = Boolean.valueOf(check && Double.valueOf(amount2).compareTo(Double.valueOf(0.0d)) <= 0);
                            result = !amount ? true : false;
                            if (amount) {
                                editText3.setError("Please enter " + label + ".");
                                editText3.requestFocus();
                                break;
                            }
                        } else if (editText3.getText().toString().trim().equals("")) {
                            result = false;
                            editText3.setError("Please enter " + label + ".");
                            editText3.requestFocus();
                            break;
                        } else {
                            result = true;
                        }
                    }
                    // A failure from any branch ends the loop with false; a pass moves on to the
                    // next row.
                    if (result) {
                        i++;
                    } else {
                        result = false;
                        break;
                    }
                } else {
                    result = true;
                    i++;
                }
            }
        } else {
            result = false;
            AppUtils.showToast(this, getResources().getString(StringRes.please_select_operator));
        }
        return result;
    }

    /**
     * When fields already exist, stores each row's current text in its item (a select as JSON with
     * "key" and "value") and keeps the list in savedParameters. buildParameterViews then refills
     * matching fields after the next operator loads. Afterwards it starts SelectOperator with code
     * 9876.
     */
    public final void openOperatorSelection() {
        if (serviceParameters != null) {
            try {
                ArrayList arrayList = serviceParameters.parameters;
                for (int i = 0; i < arrayList.size(); i++) {
                    ServiceItem serviceItem = (ServiceItem) arrayList.get(i);
                    View childView = parametersLayout.getChildAt(i);
                    EditText editText = (EditText) childView.findViewById(IdRes.txtParameter);
                    String value;
                    if (serviceItem.field.equals("select")) {
                        TextView editText2 = (TextView) childView.findViewById(IdRes.tvParameterID);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("key", editText2.getText().toString().trim());
                        jsonObject.put("value", editText.getText().toString().trim());
                        value = jsonObject.toString();
                    } else {
                        value = editText.getText().toString().trim();
                    }
                    serviceItem.value = value;
                    arrayList.set(i, serviceItem);
                }
                // The list is shared, not copied, and survives because the next operator response
                // assigns a new VoucherInfo instead of changing this one.
                savedParameters = arrayList;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(this, SelectOperator.class);
        intent.putExtra("ServiceStatus", serviceStatus);
        startActivityForResult(intent, 9876);
    }

    /**
     * Makes the same per-row capture as openOperatorSelection but writes only into
     * serviceParameters. An exception on one row leaves the later items with their previous
     * values.
     */
    public final void saveParameters() {
        try {
            ArrayList arrayList = serviceParameters.parameters;
            for (int i = 0; i < arrayList.size(); i++) {
                ServiceItem serviceItem = (ServiceItem) arrayList.get(i);
                View childView = parametersLayout.getChildAt(i);
                EditText editText = (EditText) childView.findViewById(IdRes.txtParameter);
                String value;
                if (serviceItem.field.equals("select")) {
                    TextView editText2 = (TextView) childView.findViewById(IdRes.tvParameterID);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("key", editText2.getText().toString().trim());
                    jsonObject.put("value", editText.getText().toString().trim());
                    value = jsonObject.toString();
                } else {
                    value = editText.getText().toString().trim();
                }
                serviceItem.value = value;
                arrayList.set(i, serviceItem);
                serviceParameters.parameters = arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A new operator clears the old rows and buttons first, so buildParameterViews never adds
        // to another operator's views.
        if (i == 9876 && i2 == -1 && intent != null) {
            String operatorId = intent.getStringExtra("OperatorID");
            String operatorName = intent.getStringExtra("OperatorName");
            operatorImage = intent.getStringExtra("OperatorImage");
            operatorIdText.setText(operatorId);
            operatorNameEdit.setText(operatorName);
            buttonGrid.setVisibility(View.GONE);
            proceedButton.setVisibility(View.GONE);
            parametersLayout.removeAllViews();
            buttonGrid.removeAllViews();

            // The stage must be set before send, so the reply is parsed as operator info. The
            // operator id is read back from the text view, trimmed and passed through
            // AppUtils.encrypt.
            requestStage = operatorStage;
            HashMap params = new HashMap();
            params.put("operator_id", AppUtils.encrypt(operatorIdText.getText().toString().trim()));
            ApiRequest request = new ApiRequest(this, this, Endpoints.operatorInfoUrl, params, this, true);
            request.send();
        } else if (i == 2001 && i2 == -1 && intent != null) {
            String response = intent.getStringExtra("Response");
            String amount = intent.getStringExtra("Amount");
            // Only a response accepted by TextHelpers.matches(2, ...) shows the success dialog.
            // Any other response shows nothing.
            boolean isSuccess = TextHelpers.matches(2, response);
            if (isSuccess) {
                int messageRes;
                // The dialog title follows serviceStatus.type: "1" gives the recharge text, "2"
                // the bill-payment text, and anything else the general payment text.
                if (serviceStatus.type.equals("1")) {
                    messageRes = StringRes.recharge_request_submitted;
                } else if (serviceStatus.type.equals("2")) {
                    messageRes = StringRes.bill_payment_request_submitted;
                } else {
                    messageRes = StringRes.payment_request_submitted;
                }

                String title = getResources().getString(messageRes);

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);

                    View dialogView = LayoutInflater.from(this).inflate(LayoutRes.dialog_view, null);
                    TextView tvTitle = dialogView.findViewById(IdRes.tvTitle);
                    ImageView ivOperator = dialogView.findViewById(IdRes.ivOperator);
                    TextView tvNumber = dialogView.findViewById(IdRes.tvNumber);
                    TextView tvOperatorCircle = dialogView.findViewById(IdRes.tvOperatorCircle);
                    TextView tvAmount = dialogView.findViewById(IdRes.tvAmount);
                    Button btnOk = dialogView.findViewById(IdRes.btnOk);

                    tvTitle.setText(title);
                    AppUtils.loadImage(this, ivOperator, Endpoints.operatorImageUrl + operatorImage);

                    // Joins, one per line, the values of every parameter that is not the amount
                    // and not hidden. A select shows its "value" part: a number "12345" followed
                    // by a select holding {"key":"7","value":"North"} gives "12345\nNorth".
                    String details = "";
                    ArrayList targetList = serviceParameters.parameters;
                    for (int i3 = 0; i3 < targetList.size(); i3++) {
                        ServiceItem serviceItem = (ServiceItem) targetList.get(i3);
                        String paramName = serviceItem.backendName;
                        String field = serviceItem.field;
                        if (!paramName.equals("amount") && !field.equals("hidden")) {
                            if (!details.equals("")) {
                                details += "\n";
                            }
                            if (field.equals("select")) {
                                JSONObject object = new JSONObject(serviceItem.value);
                                details += object.getString("value");
                            } else {
                                details += serviceItem.value;
                            }
                        }
                    }
                    tvNumber.setText(details);
                    tvOperatorCircle.setText(operatorNameEdit.getText().toString().trim());
                    // The amount comes from ServiceConfirm's "Amount" extra, after the rupee
                    // string.
                    tvAmount.setText(getResources().getString(StringRes.rupee) + amount);
                    builder.setView(dialogView);
                    Dialog alertDialog = builder.create();
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    btnOk.setOnClickListener(new ClickHandler(this, 6, alertDialog));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (i == 9999 && i2 == -1 && intent != null) {
            String unitId = intent.getStringExtra("UnitID");
            try {
                ArrayList arrayList = serviceParameters.parameters;
                int index = -1;
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    if (((ServiceItem) arrayList.get(i3)).extraParameter.equals("2")) {
                        index = i3;
                        break;
                    }
                }
                if (index > -1) {
                    View childView = parametersLayout.getChildAt(index);
                    EditText editUnitId = childView.findViewById(IdRes.txtParameter);
                    TextView tvParameterID = childView.findViewById(IdRes.tvParameterID);
                    tvParameterID.setText(unitId);
                    editUnitId.setText(unitId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
