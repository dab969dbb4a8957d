/*
 * Dispatches taps on the bill-payment service screen by kind, one listener instance per button.
 * Kind 3 is the data path: it validates the form, saves the parameters, then builds one encrypted
 * request holding the operator id plus every parameter under its backendName, and marks
 * requestStage as billStage so the activity's response callback treats the reply as a fetched
 * bill. Any kind outside 0 to 3 opens the plan sheet.
 */
package com.garrilin.home;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ServiceItem;
import com.garrilin.profile.ContactUs;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The service screen's buttons: 0 help (contact), 1 choose the operator, 2 pick a date for a date
 * field (dd/MM/yyyy), 3 fetch the bill for the entered fields, 4 show the operator's plan sheet.
 */
public final class ServiceClickListener implements View.OnClickListener {
    public final Service activity;
    public final int kind;

    public ServiceClickListener(Service activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, ContactUs.class));
                break;
            case 1:
                activity.openOperatorSelection();
                break;
            case 2:
                Calendar today = Calendar.getInstance();
                // DatePickerDialog months run 0 to 11, hence month + 1: a pick of day 5, month 2
                // writes 05/03/ and the four-digit year into the tapped view, which must be an
                // EditText.
                new DatePickerDialog(activity, (picker, year, month, day) -> ((EditText) view).setText(
                        String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                        today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case 3:
                if (activity.validateInputs(false)) {
                    // The loop below reads each field.value, so whatever saveParameters stores
                    // must be in place first; a null value is sent as an empty string.
                    activity.saveParameters();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("operator_id", AppUtils.encrypt(activity.operatorIdText.getText().toString().trim()));
                    for (Object parameter : activity.serviceParameters.parameters) {
                        ServiceItem field = (ServiceItem) parameter;
                        params.put(field.backendName, AppUtils.encrypt(field.value == null ? "" : field.value));
                    }
                    activity.requestStage = activity.billStage;
                    new ApiRequest(activity, activity, Endpoints.billFetchUrl, params, activity, true).send();
                }
                break;
            default:
                activity.startActivity(new Intent(activity, PlanSheet.class)
                        .putExtra("PlanImage", activity.serviceParameters.planSheet));
        }
    }
}
