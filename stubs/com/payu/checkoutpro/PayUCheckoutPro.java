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

    /** Posts the paid transaction to the success url and waits for the merchant's server to take it. */
    private static void confirm(PayUPaymentParams params) {
        Thread post = new Thread(() -> {
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(params.surl).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String form = "txnid=" + java.net.URLEncoder.encode(params.transactionId, "UTF-8")
                        + "&status=success&amount=" + java.net.URLEncoder.encode(params.amount, "UTF-8");
                try (java.io.OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        });
        post.start();
        try {
            post.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProConfig config,
            PayUCheckoutProListener listener) {
        // No payment page is shown. The outcome comes only from the flag, which is reset at once,
        // so each setPaid(true) covers exactly one checkout.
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
                confirm(params);
                listener.onPaymentSuccess(answer);
            } else {
                listener.onPaymentFailure(answer);
            }
        }));
    }
}
