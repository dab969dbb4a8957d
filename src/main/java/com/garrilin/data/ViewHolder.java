/*
 * Holds the title, message, image, date and button views of one list row; the constructor leaves
 * all five unset for the caller to assign.
 */
package com.garrilin.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mva2.adapter.ItemViewHolder;

public final class ViewHolder extends ItemViewHolder {

    public TextView titleView;
    public TextView messageView;
    public ImageView imageView;
    public TextView dateView;
    public TextView buttonView;

    public ViewHolder(View view) {
        super(view);
    }
}
