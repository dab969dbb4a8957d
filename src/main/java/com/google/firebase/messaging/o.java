package com.google.firebase.messaging;

import android.util.Log;

import com.garrilin.data.ResponseCallback;

/** Receives the server's answer to the push-token upload, which needs nothing more. */
public final class o implements ResponseCallback {
    @Override
    public void onResponse(String response, boolean failed) {
        Log.d("FirebaseToken", failed ? "token upload failed" : "token uploaded");
    }
}
