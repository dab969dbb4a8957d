package com.google.android.gms.auth.api.phone;

// Stand-in under a minified name for the view-binding helper that finds a child view by id.
import android.view.View;

public final class b {
    public static View l(View root, int id) {
        return root.findViewById(id);
    }
}
