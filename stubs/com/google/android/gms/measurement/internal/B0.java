package com.google.android.gms.measurement.internal;

// Stand-in: Play services' measurement event logger under a minified name.
import android.os.Bundle;

public class B0 {
    public Object b_3;

    public void I(String origin, String name, Bundle params, boolean a, boolean b, long time) {
    }
}
