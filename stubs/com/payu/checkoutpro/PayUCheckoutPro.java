package com.payu.checkoutpro;

// Stand-in: PayU CheckoutPro's checkout (the PayU SDK and its payment pages are not here). open()
// asks the app for the payment hash, as the SDK does, then answers on the main thread: the payment
// fails (unpaid) unless a test has called setPaid(true) for it. The answer carries the payuResponse
// and merchantResponse that PayU returns, built from the parameters.
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public final class PayUCheckoutPro {
    private static boolean paid;

    /** Only a test calls this: the next checkout is paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
            PayUCheckoutProListener listener) {
        boolean success = paid;
        paid = false;
        HashMap<String, String> hashRequest = new HashMap<>();
        hashRequest.put("hashName", "payment_hash");
        hashRequest.put("hashString", params.key + "|" + params.transactionId + "|" + params.amount + "|"
                + params.productInfo + "|" + params.firstName + "|" + params.email + "|||||||||||");
        new Handler(Looper.getMainLooper()).post(() -> listener.generateHash(hashRequest, hashes -> {
            String hash = hashes.get("payment_hash");
            if (hash == null || hash.isEmpty()) {
                listener.onError(new ErrorResponse("Hash missing"));
                return;
            }
            HashMap<String, Object> answer = new HashMap<>();
            try {
                JSONObject payu = new JSONObject().put("txnid", params.transactionId)
                        .put("amount", params.amount).put("status", success ? "success" : "failure")
                        .put("mihpayid", "stand-in-" + params.transactionId).put("hash", hash);
                answer.put("payuResponse", payu.toString());
                answer.put("merchantResponse", payu.toString());
            } catch (JSONException ex) {
                listener.onError(new ErrorResponse(ex.getMessage()));
                return;
            }
            if (success) {
                listener.onPaymentSuccess(answer);
            } else {
                listener.onPaymentFailure(answer);
            }
        }));
    }
}
