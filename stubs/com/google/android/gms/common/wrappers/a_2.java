package com.google.android.gms.common.wrappers;

// Stand-in: Play services' Wrappers under a minified name; a(context) wraps the package manager.
import android.content.Context;

public final class a_2 {
    public static com.bumptech.glide.load.model.f a(Context context) {
        return new com.bumptech.glide.load.model.f(context);
    }
}
