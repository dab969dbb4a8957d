package com.google.android.gms.tasks;

// Stand-in: Play services' OnSuccessListener under a minified name.
public interface f {
    void onSuccess(Object result);
}
