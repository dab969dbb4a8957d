package com.google.android.gms.tasks;

// Stand-in: Play services' OnCanceledListener under a minified name; m() is onCanceled.
public interface c {
    void m();
}
