/*
 * Row holder for an mva2 adapter with name, date, status and price text views, left unset by the
 * constructor.
 */
package com.garrilin.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mva2.adapter.ItemViewHolder;

public final class DetailViewHolder extends ItemViewHolder {
    public TextView nameView, dateView, statusView, priceView;

    public DetailViewHolder(@NonNull View view) {
        super(view);
    }
}
