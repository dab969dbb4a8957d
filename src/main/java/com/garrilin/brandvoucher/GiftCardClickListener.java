/*
 * One listener class serves three buttons: the constructor stores a kind and a target, and onClick
 * casts the target to the type that kind needs, so each kind must be paired with the matching
 * object or the cast throws ClassCastException.
 */
package com.garrilin.brandvoucher;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garrilin.BrandVoucher;
import com.garrilin.history.GiftCardHistoryDetails;
import com.garrilin.ui.dashboard.DashboardFragment;

/**
 * Click listeners: kind 4 closes the gift-card dialog, kind 5 copies the voucher's card PIN, kind
 * 6 opens the gift-voucher brands from the dashboard.
 */
public final class GiftCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GiftCardClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 4 or 5 falls to the dashboard branch, so kind 6 works only because
        // it is not 4 or 5.
        switch (kind) {
            case 4:
                ((Dialog) target).dismiss();
                break;
            case 5:
                GiftCardHistoryDetails details = (GiftCardHistoryDetails) target;
                ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
                // The PIN is read from details.giftData when the button is tapped, and goes to the
                // clipboard under the label "Card PIN".
                clipboard.setPrimaryClip(ClipData.newPlainText("Card PIN", details.giftData.cardPin));
                break;
            default:
                DashboardFragment fragment = (DashboardFragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), BrandVoucher.class));
        }
    }
}
