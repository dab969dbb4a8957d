package com.google.android.gms.tasks;

// Stand-in: Google Play services' Task under a minified name (Play services are not on this
// device): f() is the result and h() tells whether it succeeded.
public abstract class i {
    public abstract Object f();

    public abstract boolean h();
}
