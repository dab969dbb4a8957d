package com.google.android.gms.measurement.internal;

// Stand-in: Play services' measurement logger under a minified name: g and o are its levels.
import android.util.Log;

public class N {
    public final Level g = new Level();
    public final Level o = new Level();

    public static class Level {
        public void c(String message) {
            Log.w("Measurement", message);
        }

        public void d(String message, Object value) {
            Log.w("Measurement", message + " " + value);
        }
    }
}
