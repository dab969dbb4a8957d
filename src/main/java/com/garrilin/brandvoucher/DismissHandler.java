/*
 * Closes whatever was waiting on a dialog, chosen by kind: kind 0 casts the target to
 * PlaceCardOrder and finishes it, and any other kind passes the target, cast to Bank, and the
 * dialog to Bank.q0. The target must match the kind, or the cast throws ClassCastException.
 */
package com.garrilin.brandvoucher;

import android.content.DialogInterface;

import com.payu.custombrowser.Bank;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((PlaceCardOrder) obj).finish();
                return;
            default:
                Bank.q0((Bank) obj, dialogInterface);
                return;
        }
    }
}
