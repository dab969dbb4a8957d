package com.google.android.material.bottomsheet;

// Stand-in under a minified name: a touch listener that keeps the system keyboard away from a code
// field that an in-app keyboard fills; a touch only focuses the field.
import android.view.MotionEvent;
import android.view.View;

public class f implements View.OnTouchListener {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.requestFocus();
        }
        return true;
    }
}
