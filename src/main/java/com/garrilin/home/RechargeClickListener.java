/*
 * Handles the recharge screen's two buttons, chosen by kind: 0 opens the contact picker, or first
 * asks for READ_CONTACTS; any other kind starts SelectOperator for a postpaid operator.
 */
package com.garrilin.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** Kind 0 picks a contact's number (asking for the contacts permission first); kind 1 picks the postpaid operator. */
public final class RechargeClickListener implements View.OnClickListener {
    public final MobileRechargeActivity activity;
    public final int kind;

    public RechargeClickListener(MobileRechargeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                activity.openContactPicker();
            } else {
                // Only asks here; picking then depends on the activity's
                // onRequestPermissionsResult handling request code 6571.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 6571);
            }
        } else {
            // The chosen operator comes back in the activity's onActivityResult under request code
            // 9876.
            activity.startActivityForResult(new Intent(activity, SelectOperator.class).putExtra("isPostpaid", true), 9876);
        }
    }
}
