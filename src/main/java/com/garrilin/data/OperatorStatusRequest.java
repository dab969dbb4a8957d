/*
 * In its request role, the object is both sender and callback: send() passes itself to a new
 * ApiRequest along with the stored url, params and progress flag. ApiRequest calls onResponse when
 * the reply or failure arrives. onResponse reads the fields and forwards them through
 * callback.onResult at most once per reply. The view fields are plain public slots that code
 * outside this class sets.
 */
package com.garrilin.data;

import android.app.Activity;
import android.content.Context;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import com.jama.carouselview.CarouselView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two roles under one name. Built with a kind it only holds the dashboard's views (the
 * carousel, the recharge grid, and the bill, brand, gift and refer sections).
 * Built with a request it asks the server whether an operator (a payment gateway) is active: send()
 * sends it, and the reply reaches the callback as onResult(active, operator id, remark, minimum,
 * maximum); a reply that is not a success shows its message and reports the operator inactive.
 */
public class OperatorStatusRequest implements ResponseCallback {
    public CarouselView carousel;
    public GridLayout rechargeGrid;
    public LinearLayout billPayments;
    public LinearLayout brandVouchers;
    public LinearLayout giftVoucher;
    public LinearLayout referEarn;
    private final Context context;
    private final Activity activity;
    private final String url;
    private final Map params;
    private final ResultCallback callback;
    private final Boolean showProgress;

    /**
     * kind is not stored, and every request-role field is null here, so this instance only holds
     * views.
     */
    public OperatorStatusRequest(int kind) {
        this(null, null, null, null, null, false);
    }

    public OperatorStatusRequest(Context context, Activity activity, String url, Map params, ResultCallback callback,
            Boolean showProgress) {
        this.context = context;
        this.activity = activity;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    public void send() {
        new ApiRequest(context, activity, url, params, this, showProgress).send();
    }

    @Override
    public void onResponse(String response, boolean failed) {
        // On failure onResult is never called, so the caller's callback hears nothing.
        if (failed) {
            return;
        }
        // params must hold the encrypted operator_id. It is decrypted on every reply that did not
        // fail and serves as the fallback id.
        String operatorId = AppUtils.decrypt((String) params.get("operator_id"));
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.getString("status").equals("1")) {
                JSONObject data = reply.getJSONObject("data");
                // Missing fields take defaults: status counts as active, the remark as empty and
                // both limits as "0". For example, data {"status":"0","min_amount":"10"} gives
                // onResult(false, the decrypted id, "", "10", "0").
                callback.onResult(data.optString("status", "1").equals("1"),
                        data.optString("operator_id", operatorId), data.optString("operator_remark", ""),
                        data.optString("min_amount", "0"), data.optString("max_amount", "0"));
            } else {
                AppUtils.showToast(context, reply.getString("message"));
                // A non-success reply shows its toast first, then reports the operator inactive
                // with zero limits.
                callback.onResult(false, operatorId, "", "0", "0");
            }
        } catch (JSONException e) {
            // A malformed reply calls no callback at all.
            e.printStackTrace();
        }
    }
}
