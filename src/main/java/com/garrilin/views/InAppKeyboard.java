/*
 * Keys act on whichever InputConnection was last set, and submitting goes through SubmitListener.
 * Either of them can be replaced at any time.
 */
package com.garrilin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;

/**
 * The PIN screen's number pad: digit keys type into the field it is connected to, the delete key
 * removes the digit before the cursor, and the enter key submits.
 */
public class InAppKeyboard extends LinearLayout implements View.OnClickListener {
    /**
     * Order matters: a key's index in this array is the digit it types, so button_7 must stay at
     * index 7.
     */
    private static final int[] DIGITS = {IdRes.button_0, IdRes.button_1, IdRes.button_2, IdRes.button_3,
            IdRes.button_4, IdRes.button_5, IdRes.button_6, IdRes.button_7, IdRes.button_8, IdRes.button_9};
    /**
     * Stays null until setInputConnection is called. Until then the digit and delete keys do
     * nothing.
     */
    private InputConnection inputConnection;
    private SubmitListener submitListener;

    public InAppKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated keys to this layout, which is why findViewById below
        // finds them.
        LayoutInflater.from(context).inflate(LayoutRes.keyboard_layout, this, true);
        for (int id : DIGITS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(IdRes.button_delete).setOnClickListener(this);
        findViewById(IdRes.button_enter).setOnClickListener(this);
    }

    public void setInputConnection(InputConnection connection) {
        inputConnection = connection;
    }

    public void setSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    @Override
    public void onClick(View key) {
        int id = key.getId();
        // Enter is handled before the connection check, so it submits even when no field is
        // connected.
        if (id == IdRes.button_enter) {
            if (submitListener != null) {
                submitListener.onSubmit();
            }
            return;
        }
        if (inputConnection == null) {
            return;
        }
        if (id == IdRes.button_delete) {
            CharSequence selected = inputConnection.getSelectedText(0);
            // With nothing selected, one character before the cursor is removed. Otherwise
            // committing empty text replaces the selection.
            if (selected == null || selected.length() == 0) {
                inputConnection.deleteSurroundingText(1, 0);
            } else {
                inputConnection.commitText("", 1);
            }
            return;
        }
        for (int digit = 0; digit < DIGITS.length; digit++) {
            if (DIGITS[digit] == id) {
                // For button_3 the loop stops at index 3 and commits "3". A newCursorPosition of 1
                // leaves the cursor after the new digit.
                inputConnection.commitText(String.valueOf(digit), 1);
            }
        }
    }
}
