/*
 * A single click listener holds an owner, a kind and an item, and onClick switches on kind. Each
 * branch casts owner and item to the types that kind expects, then copies text or starts an
 * activity from the owner's context. A mismatched owner or item throws ClassCastException.
 */
package com.garrilin.brandvoucher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrilin.brandvoucher.data.BrandVoucher2;
import com.garrilin.brandvoucher.data.VoucherAdapter;
import com.garrilin.data.TransactionAdapter;
import com.garrilin.history.GiftCardHistoryDetails;

/**
 * Click listeners: kind 1 copies the gift code shown in the order dialog, kind 2 opens a brand's
 * details from the voucher list, kind 3 opens a voucher order's details from the history.
 */
public final class VoucherClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object item;

    public VoucherClickListener(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                PlaceCardOrder order = (PlaceCardOrder) owner;
                ClipboardManager clipboard = (ClipboardManager) order.getSystemService(Context.CLIPBOARD_SERVICE);
                // The TextView's text is read at tap time, so the clipboard gets whatever the view
                // shows at that moment.
                clipboard.setPrimaryClip(ClipData.newPlainText("Gift Code", ((TextView) item).getText()));
                break;
            case 2:
                VoucherAdapter adapter = (VoucherAdapter) owner;
                // The brand id travels under the extra key "BrandId", and the receiving activity
                // must read that same key.
                adapter.context.startActivity(new Intent(adapter.context, ViewBrandActivity.class)
                        .putExtra("BrandId", ((BrandVoucher2) item).brandId));
                break;
            default:
                // Every kind other than 1 and 2 lands here, and the item must be Serializable
                // because it is cast before being put under "GIFT_DATA".
                Context context = ((TransactionAdapter) owner).context;
                context.startActivity(new Intent(context, GiftCardHistoryDetails.class)
                        .putExtra("GIFT_DATA", (java.io.Serializable) item));
        }
    }
}
