/*
 * Focus moves only when the finger lifts, and every touch is consumed, whatever kind holds.
 */
package com.garrilin.views;

// A touch listener that keeps the system keyboard away from a code field that an in-app keyboard
// fills; a touch only focuses the field.
import android.view.MotionEvent;
import android.view.View;

public class CodeFieldTouchListener implements View.OnTouchListener {
    public final int kind;

    public CodeFieldTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.requestFocus();
        }
        // Returning true consumes the touch, so the view's own onTouchEvent never runs.
        return true;
    }
}
