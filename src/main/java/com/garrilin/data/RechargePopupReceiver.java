/*
 * onReceive builds one message from the intent's extras and shows it in an AlertDialog over
 * application.currentActivity. The extras are read by the keys "message", "title", "cashback",
 * "payee_name", "upi_id" and "amount", so senders must use those keys.
 */
package com.garrilin.data;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.garrilin.StringRes;

/**
 * The receiver of the "RechargePopup" broadcast: the push message shows as a dialog over the
 * activity in front, with the cashback of a recharge or the payee of a payment when it has them.
 */
public final class RechargePopupReceiver extends BroadcastReceiver {
    public final int kind;
    public final Application application;

    public RechargePopupReceiver(int kind, Application application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = application.currentActivity;
        // With no activity, or one that is finishing, the broadcast is dropped and nothing shows.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder(String.valueOf(intent.getStringExtra("message")));
        // Each block is added only when its key is present. For example, message "Recharge done"
        // with cashback "5" gives "Recharge done", a new line, the cashback label, then ": 5".
        if (intent.hasExtra("cashback")) {
            message.append("\n").append(activity.getString(StringRes.cashback)).append(": ")
                    .append(intent.getStringExtra("cashback"));
        }
        if (intent.hasExtra("payee_name")) {
            message.append("\n").append(intent.getStringExtra("payee_name")).append(" (")
                    .append(intent.getStringExtra("upi_id")).append(")\n")
                    .append(activity.getString(StringRes.amount)).append(": ").append(intent.getStringExtra("amount"));
        }
        // The OK button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(activity).setTitle(intent.getStringExtra("title")).setMessage(message)
                .setPositiveButton(StringRes.ok, null).show();
    }
}
