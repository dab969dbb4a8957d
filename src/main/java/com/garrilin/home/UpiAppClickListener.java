/*
 * Handles a tap on one row of the service payment's UPI app chooser: closes the dialog, then
 * passes the link and the option's package from AppChooserClickListener.PACKAGES to
 * ServiceConfirm.openAppOrStore.
 */
package com.garrilin.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/** A row of the service payment's UPI app chooser: opens the link in BHIM, PhonePe, Paytm or GPay. */
public final class UpiAppClickListener implements View.OnClickListener {
    public final ServiceConfirm activity;
    public final AlertDialog dialog;
    public final String link;
    public final int option;

    public UpiAppClickListener(ServiceConfirm activity, AlertDialog dialog, String link, int option) {
        this.activity = activity;
        this.dialog = dialog;
        this.link = link;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ServiceConfirm.openAppOrStore(activity, link, AppChooserClickListener.PACKAGES[option]);
    }
}
