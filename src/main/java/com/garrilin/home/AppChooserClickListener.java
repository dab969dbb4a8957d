/*
 * Handles a tap on one row of the recharge payment's UPI app chooser dialog: it closes the dialog,
 * then hands the payment link and the chosen app's package to MobileRecharge3.launchApp.
 */
package com.garrilin.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A row of the recharge payment's UPI app chooser: opens the link in BHIM, PhonePe, Paytm or GPay. */
public final class AppChooserClickListener implements View.OnClickListener {
    /**
     * Indexed by option, so entries 0 to 3 must follow the chooser rows' order;
     * UpiAppClickListener reads the same array.
     */
    static final String[] PACKAGES = {"in.org.npci.upiapp", "com.phonepe.app", "net.one97.paytm",
            "com.google.android.apps.nbu.paisa.user"};
    public final MobileRecharge3 activity;
    public final AlertDialog dialog;
    public final String link;
    public final int option;

    public AppChooserClickListener(MobileRecharge3 activity, AlertDialog dialog, String link, int option) {
        this.activity = activity;
        this.dialog = dialog;
        this.link = link;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MobileRecharge3.launchApp(activity, link, PACKAGES[option]);
    }
}
