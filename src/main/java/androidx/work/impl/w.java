package androidx.work.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.t;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.data.AppUtils;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.SignedPostRequest;
import com.garrilin.data.TaskHandler;

import java.util.Map;

/**
 * The app's request helper: d() sends the parameters (already encrypted by the caller) to the url
 * as a signed POST, showing the progress dialog when asked. The reply goes through the status
 * dispatcher (lottie.network.c) to the callback; a failed request hides the dialog, tells the user
 * why and calls the callback with an error.
 */
public class w implements com.android.volley.p {
    public final Object a_5;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object g;
    public Dialog f;

    public w(Context context, Activity activity, String url, Map params, ResponseCallback callback,
            Boolean showProgress) {
        this.g = context;
        this.a_5 = activity;
        this.b = url;
        this.c = params;
        this.d = callback;
        this.e = showProgress;
    }

    public void d() {
        Activity activity = (Activity) a_5;
        if (Boolean.TRUE.equals(e) && activity != null && !activity.isFinishing()) {
            f = new Dialog(activity);
            f.setContentView(LayoutRes.progress_dialog);
            f.setCancelable(false);
            f.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            f.show();
        }
        SignedPostRequest request = new SignedPostRequest(this, (String) b,
                new com.airbnb.lottie.network.c(0, this), this, 1);
        request.i = false;
        request.k = new com.android.volley.e(60000, 0);
        TaskHandler.getInstance((Context) g).getRequestQueue().a(request);
    }

    /** Hides the request's progress dialog, if it shows one. */
    public static void a(w request) {
        if (request.f != null && request.f.isShowing()) {
            request.f.dismiss();
        }
    }

    @Override
    public void b(t error) {
        a(this);
        Throwable cause = error.getCause();
        int message;
        if (cause instanceof TimeoutError) {
            message = StringRes.timeout_error;
        } else if (cause instanceof NoConnectionError) {
            message = StringRes.no_connection_error;
        } else if (cause instanceof AuthFailureError) {
            message = StringRes.auth_failure_error;
        } else if (cause instanceof ServerError) {
            message = StringRes.server_error;
        } else if (cause instanceof NetworkError) {
            message = StringRes.network_error;
        } else if (cause instanceof ParseError) {
            message = StringRes.parse_error;
        } else {
            message = StringRes.error_msg;
        }
        Context context = (Context) g;
        AppUtils.showToast(context, context.getResources().getString(message));
        ((ResponseCallback) d).onResponse("", true);
    }
}
