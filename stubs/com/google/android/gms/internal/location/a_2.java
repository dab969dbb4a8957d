package com.google.android.gms.internal.location;

// Stand-in: the fused location client's listener registry under a minified name.
public class a_2 {
    public void b(Object listenerKey, int code) {
    }
}
