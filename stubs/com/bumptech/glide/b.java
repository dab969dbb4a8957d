package com.bumptech.glide;

// Stand-in: Glide's entry point under a minified name; c(context) is Glide.with(context).
import android.content.Context;

public final class b {
    public static o c(Context context) {
        return new o(context);
    }
}
