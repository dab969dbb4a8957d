package com.google.android.gms.tasks;

// Stand-in: Play services' OnCanceledListener (Play services are not on this device).
public interface OnCanceledListener {
    void onCanceled();
}
