/*
 * Each instance wraps one network call. The constructor stores everything; send() can show a
 * blocking progress dialog, then builds a SignedPostRequest with this object as its error listener
 * and adds it to TaskHandler's shared request queue. On failure, Volley calls onErrorResponse,
 * which closes the dialog through hideProgress, picks a message by the error's class and reports
 * the failure to callback. progressDialog holds the dialog that send showed.
 */
package com.garrilin.data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import java.util.Map;

/**
 * The app's request helper: send() sends the parameters (already encrypted by the caller) to the
 * url as a signed POST, showing the progress dialog when asked. The reply goes through the status
 * dispatcher (lottie.network.c) to the callback; a failed request hides the dialog, tells the user
 * why and calls the callback with an error.
 */
public class ApiRequest implements Response.ErrorListener {
    public final Activity activity;
    public final String url;
    public final Map params;
    public final ResponseCallback callback;
    public final Boolean showProgress;
    public final Context context;
    /**
     * This stays null until send() shows a dialog, and remains null when no progress dialog was
     * asked for.
     */
    public Dialog progressDialog;

    public ApiRequest(Context context, Activity activity, String url, Map params, ResponseCallback callback,
            Boolean showProgress) {
        this.context = context;
        this.activity = activity;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.showProgress = showProgress;
    }

    public void send() {
        // Boolean.TRUE.equals treats a null showProgress as false, and the activity checks keep a
        // dialog off a missing or closing screen.
        if (Boolean.TRUE.equals(showProgress) && activity != null && !activity.isFinishing()) {
            progressDialog = new Dialog(activity);
            progressDialog.setContentView(LayoutRes.progress_dialog);
            // The dialog is not cancelable, so the user cannot dismiss it; it closes only through
            // hideProgress.
            progressDialog.setCancelable(false);
            // A transparent window background leaves only the layout's own drawing visible.
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.show();
        }
        SignedPostRequest request = new SignedPostRequest(this, url,
                new com.airbnb.lottie.network.c(0, this), this, 1);
        // Caching is off, so every send reaches the server.
        request.setShouldCache(false);
        // A 60000 ms timeout with 0 retries means a slow call fails once after a minute and is
        // never repeated.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        TaskHandler.getInstance(context).getRequestQueue().add(request);
    }

    /** Hides the request's progress dialog, if it shows one. */
    public static void hideProgress(ApiRequest request) {
        // Checking both null and isShowing makes this a no-op when no dialog was shown or when it
        // is already closed.
        if (request.progressDialog != null && request.progressDialog.isShowing()) {
            request.progressDialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        hideProgress(this);
        int message;
        // The order of these checks matters: in Volley, NoConnectionError is a subclass of
        // NetworkError, so it must be tested first or it would get the generic network message.
        if (error instanceof TimeoutError) {
            message = StringRes.timeout_error;
        } else if (error instanceof NoConnectionError) {
            message = StringRes.no_connection_error;
        } else if (error instanceof AuthFailureError) {
            message = StringRes.auth_failure_error;
        } else if (error instanceof ServerError) {
            message = StringRes.server_error;
        } else if (error instanceof NetworkError) {
            message = StringRes.network_error;
        } else if (error instanceof ParseError) {
            message = StringRes.parse_error;
        } else {
            message = StringRes.error_msg;
        }
        AppUtils.showToast(context, context.getResources().getString(message));
        // The callback receives an empty body with failed set to true, so callers must check the
        // flag before parsing.
        callback.onResponse("", true);
    }
}
