/*
 * Adds nothing to RecyclerView. The two-argument constructor is the one layout XML inflation
 * calls.
 */
package com.garrilin.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The history lists' RecyclerView. */
public class EmptyRecyclerView extends RecyclerView {
    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
