/*
 * Forwards two callback hooks to the EnterPIN activity it was built with: t() shows the localized
 * authentication_failed toast, and u() hands control to navigateAfterLogin.
 */
package com.garrilin;

import com.garrilin.data.AppUtils;

public final class PinAuthCallback extends com.google.android.gms.dynamite.e {
    public final EnterPIN activity;

    public PinAuthCallback(EnterPIN enterPIN) {
        this.activity = enterPIN;
    }

    @Override
    public final void t() {
        EnterPIN enterPIN = activity;
        AppUtils.showToast(enterPIN, enterPIN.getResources().getString(StringRes.authentication_failed));
    }

    @Override
    public final void u() {
        activity.navigateAfterLogin();
    }
}
