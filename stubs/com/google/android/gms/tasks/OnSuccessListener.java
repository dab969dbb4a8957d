package com.google.android.gms.tasks;

// Stand-in: Play services' OnSuccessListener (Play services are not on this device).
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
