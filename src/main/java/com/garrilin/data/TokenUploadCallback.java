/*
 * onResponse only writes a debug log under the tag FirebaseToken, saying whether the upload
 * failed; it ignores the response body.
 */
package com.garrilin.data;

import android.util.Log;

/** Receives the server's answer to the push-token upload, which needs nothing more. */
public final class TokenUploadCallback implements ResponseCallback {
    @Override
    public void onResponse(String response, boolean failed) {
        Log.d("FirebaseToken", failed ? "token upload failed" : "token uploaded");
    }
}
