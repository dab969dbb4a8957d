package com.garrilin.addmoney.payumoney.data;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.StringRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.google.android.material.internal.i;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Adds money through PayU: asks the server for the payment (key, transaction id, salt and the
 * customer's details), then opens the PayU checkout, whose listener (kind 10) makes the hashes and
 * reports the outcome.
 */
public final class PayUPaymentHandler implements ResponseCallback {
    public final AppCompatActivity activity;
    public final Activity parentActivity;

    public PayUPaymentHandler(AppCompatActivity activity, Activity parentActivity) {
        this.activity = activity;
        this.parentActivity = parentActivity;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public void pay(String operatorId, String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("operator_id", AppUtils.encrypt(operatorId));
        params.put("amount", AppUtils.encrypt(amount));
        new ApiRequest(activity, activity, Endpoints.addMoneyPayuUrl, params, this, true).send();
    }

    @Override
    public void onResponse(String response, boolean failed) {
        if (failed) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(response);
            if (!reply.getString("status").equals("1")) {
                AppUtils.showToast(activity, reply.getString("message"));
                return;
            }
            JSONObject data = reply.getJSONObject("data");
            JSONObject customer = data.getJSONObject("customer");
            String key = data.getString("key");
            HashMap<String, Object> additional = new HashMap<>();
            additional.put("udf1", "WALLET");
            additional.put("udf5", "APP");
            PayUPaymentParams params = new PayUPaymentParams.Builder().setAmount(data.getString("amount"))
                    .setIsProduction(!data.getString("env").equals("test"))
                    .setProductInfo(data.getString("product_info")).setKey(key)
                    .setPhone(customer.getString("mobile")).setTransactionId(data.getString("txn_id"))
                    .setFirstName(customer.getString("first_name")).setEmail(customer.getString("email"))
                    .setSurl(data.getString("success")).setFurl(data.getString("success"))
                    .setUserCredential(key + ":" + customer.getString("email"))
                    .setAdditionalParams(additional).build();
            PayUCheckoutProConfig config = new PayUCheckoutProConfig();
            config.setMerchantName(activity.getString(StringRes.app_name));
            PayUCheckoutPro.open(activity, params, config, new i(this, key, data.getString("salt"), 10, false));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
