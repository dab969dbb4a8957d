/*
 * Holder for one voucher row; VoucherAdapter.onCreateViewHolder fills its image view and two text
 * views after constructing it.
 */
package com.garrilin.brandvoucher.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleView, commissionView;

    public VoucherViewHolder(View view) {
        super(view);
    }
}
