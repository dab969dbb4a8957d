/*
 * Handles a tap on one of the UPI app choices in a dialog. Each case first dismisses the dialog,
 * then hands the activity, the amount text and an Android package name to
 * AddMoneyActivity.startUpiPayment. Options 0, 1 and 2 each pick a fixed package, and every other
 * value falls to the default branch.
 */
package com.garrilin.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class UpiAppClickListener implements View.OnClickListener {

    // Define variables
    public final int option;
    public final AddMoneyActivity activity;
    public final AlertDialog dialog;
    /**
     * The amount is kept as the text the user entered and passed on unchanged to the payment call.
     */
    public final String amountText;

    public UpiAppClickListener(AddMoneyActivity addMoneyActivity, AlertDialog dialog, String amountText,
                        int option) {
        this.option = option;
        this.activity = addMoneyActivity;
        this.dialog = dialog;
        this.amountText = amountText;
    }

    @Override
    public final void onClick(final View view) {
        // The option is fixed when the listener is built, so a dialog row always launches the same
        // app.
        switch (this.option) {
            case 0:
                // Upi
                this.dialog.dismiss();
                AddMoneyActivity.startUpiPayment(this.activity, this.amountText,
                        "in.org.npci.upiapp");
                return;
            case 1:
                // PhonePe
                this.dialog.dismiss();
                AddMoneyActivity.startUpiPayment(this.activity, this.amountText,
                        "com.phonepe.app");
                return;
            case 2:
                // Paytm
                this.dialog.dismiss();
                AddMoneyActivity.startUpiPayment(this.activity, this.amountText,
                        "net.one97.paytm");
                return;
            // Any value outside 0 to 2, negatives included, lands here, so an unexpected option
            // still starts a payment with this package instead of doing nothing.
            default:
                // GooglePay
                this.dialog.dismiss();
                AddMoneyActivity.startUpiPayment(this.activity, this.amountText,
                        "com.google.android.apps.nbu.paisa.user");
        }

    }
}
