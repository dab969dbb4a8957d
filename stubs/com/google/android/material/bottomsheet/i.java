package com.google.android.material.bottomsheet;

// Stand-in: material's BottomSheetDialog under a minified name; n is its edge-to-edge flag.
import android.content.Context;

public class i extends BottomSheetDialog {
    public boolean n;

    public i(Context context, int theme) {
        super(context, theme);
    }
}
