package com.google.android.gms.tasks;

// Stand-in: Play services' OnFailureListener (Play services are not on this device).
public interface OnFailureListener {
    void onFailure(Exception exception);
}
