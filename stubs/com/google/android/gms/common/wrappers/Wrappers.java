package com.google.android.gms.common.wrappers;

import android.content.Context;
// Stand-in: Play services' Wrappers; packageManager(context) wraps the package manager.

public final class Wrappers {
    public static com.bumptech.glide.load.model.f packageManager(Context context) {
        return new com.bumptech.glide.load.model.f(context);
    }
}
