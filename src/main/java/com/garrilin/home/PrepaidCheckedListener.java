/*
 * Reacts to the prepaid switch: hides the postpaid operator and amount section when it is checked,
 * shows it otherwise, and reloads the recent recharges on every change.
 */
package com.garrilin.home;

import android.view.View;
import android.widget.CompoundButton;

/** Prepaid or postpaid: postpaid asks for the operator and amount; the recent list follows the choice. */
public final class PrepaidCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MobileRechargeActivity activity;

    public PrepaidCheckedListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean prepaid) {
        activity.postpaidLayout.setVisibility(prepaid ? View.GONE : View.VISIBLE);
        activity.fetchRecentRecharges();
    }
}
