/*
 * Both roles share one constructor, and each callback casts target to its own type: EnterPIN for
 * kind 1, and the upload object carrying the dialog and the context for kind 2.
 */
package com.google.firebase.encoders.json;

import android.app.Dialog;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garrilin.EnterPIN;
import com.garrilin.StringRes;
import com.garrilin.data.AppUtils;
import com.google.android.material.internal.i;
import com.mukeshsolanki.OtpView;

/**
 * Kind 1: the PIN field's completion listener, which submits the PIN once its four digits are in.
 * Kind 2: the error listener of the profile-photo upload, which hides the progress dialog and says
 * the upload failed.
 */
public final class c implements OtpView.OnOtpCompletionListener, Response.ErrorListener {
    public final int kind;
    public final Object target;

    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onOtpCompleted(String otp) {
        ((EnterPIN) target).onSubmit();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        i upload = (i) target;
        // Field b_3 must hold the progress dialog or null, and d_3 must hold a Context.
        Dialog progress = (Dialog) upload.b_3;
        // The dialog is dismissed only when it exists and is on screen, so an error that arrives
        // after it has closed just shows the toast.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
        Context context = (Context) upload.d_3;
        AppUtils.showToast(context, context.getResources().getString(StringRes.error_msg));
    }
}
