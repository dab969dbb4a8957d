package com.google.android.gms.measurement.internal;

// Stand-in: Play services' measurement service under a minified name: a its context, i its logger,
// n its clock.
import android.content.Context;

public class i0 {
    public Context a;
    public N i = new N();
    public Object n = new Object();

    public static i0 b(Context context, Object unused, Object unused2) {
        i0 service = new i0();
        service.a = context;
        return service;
    }

    public static void i(N logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
