/*
 * Each callback casts target to the type its own role needs. An instance must therefore be built
 * with the object matching the callback that will be invoked, or the cast throws
 * ClassCastException. The same object can be registered with a ChipGroup, a MaterialDialog, a
 * Volley request or the update provider.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.Response;
import com.garrilin.EnterPIN;
import com.garrilin.home.MobileRecharge2;
import com.google.android.material.chip.ChipGroup;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

/**
 * Several roles under one name, chosen by kind: 22 provides the context held by the biometric
 * injector (a Play Core provider); 24 is the "register" button of the no-fingerprint dialog, which
 * opens the device's security settings; 27 receives the public-IP lookup, whose answer nothing
 * reads; 28 shows the plans of the plan category whose chip is checked.
 */
public final class i extends androidx.appcompat.widget.p implements ChipGroup.OnCheckedChangeListener,
        AbstractDialog.OnClickListener, Response.Listener,
        com.google.android.play.core.appupdate.internal.c {
    public final int kind;
    public final Object target;

    public i(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a() {
        // The result is field b of the target, read at each call rather than once at construction.
        return ((androidx.biometric.q) target).b;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the settings screen starts, so it is gone when the user
        // comes back.
        dialog.dismiss();
        ((EnterPIN) target).startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
    }

    @Override
    public void onResponse(Object response) {
        Log.d("KycFetcher", "public IP " + response);
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        MobileRecharge2 recharge = (MobileRecharge2) target;
        // ChipGroup passes -1 when no chip is checked, and then the shown plans are left as they
        // are.
        if (checkedId != -1) {
            // The checked id is not passed on: showSelectedPlans receives the activity and its
            // whole plans list.
            MobileRecharge2.showSelectedPlans(recharge, recharge.plans);
        }
    }
}
