package com.google.android.gms.common.api.internal;

// Stand-in: Play services' ListenerHolder.Notifier under a minified name.
public interface j {
    void f(com.google.android.gms.location.a_2 listener);
}
