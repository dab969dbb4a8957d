/*
 * Sends a server lookup after each edit of a watched field. The constructor's kind decides whether
 * screen must be a MobileRechargeActivity (kind 1) or a ServiceConfirm (any other kind); a wrong
 * pairing fails with a ClassCastException on the first edit. Each branch sets its screen's request
 * marker before sending, so the screen's shared response callback can tell which reply has
 * arrived.
 */
package com.garrilin.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;

import java.util.HashMap;

/**
 * Text watchers. Kind 1, on the recharge number: once a valid 10-digit mobile number is typed for a
 * prepaid recharge, it asks the server for the number's operator and circle. Kind 2, on the payment
 * amount: each amount above zero asks for that amount's commission or surcharge.
 */
public final class PaymentTextWatcher implements TextWatcher {
    public final Object screen;
    public final int kind;

    public PaymentTextWatcher(Object screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        String value = text.toString().trim();
        HashMap<String, String> params = new HashMap<>();
        if (kind == 1) {
            MobileRechargeActivity activity = (MobileRechargeActivity) screen;
            // Both conditions must hold, so a postpaid form or a number stopped at nine digits
            // sends nothing; 9876543210 passes, 5876543210 fails on its first digit.
            if (!activity.prepaidChip.isChecked() || !value.matches("[6-9][0-9]{9}")) {
                return;
            }
            params.put("number", AppUtils.encrypt(value));
            activity.fetchState = activity.fetchRequested;
            new ApiRequest(activity, activity, Endpoints.operatorLookupUrl, params, activity, true).send();
        } else {
            ServiceConfirm confirm = (ServiceConfirm) screen;
            double amount;
            try {
                // Text that does not parse, such as a lone ".", counts as 0 and so sends nothing.
                amount = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            // An amount is only sent once operatorId is set; edits made before that send nothing
            // and are not retried.
            if (amount <= 0 || confirm.operatorId == null) {
                return;
            }
            params.put("operator_id", AppUtils.encrypt(confirm.operatorId));
            params.put("amount", AppUtils.encrypt(value));
            confirm.currentRequest = confirm.REQUEST_COMMISSION;
            new ApiRequest(confirm, confirm, Endpoints.COMMISSION_SURCHARGE, params, confirm, false).send();
        }
    }
}
