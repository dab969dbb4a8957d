package com.google.android.gms.common.internal;

// Stand-in: Play services' Preconditions under a minified name; j(task) checks it is not null.
public final class A {
    public static void j(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
