package com.airbnb.lottie.utils;

// Stand-in: Lottie's Logger under a minified name.
import android.util.Log;

public final class c {
    public static void c(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
