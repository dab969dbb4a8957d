package com.android.volley;

// Stand-in: Volley's DefaultRetryPolicy(timeout, retries) under its minified name.
public class e extends DefaultRetryPolicy {
    public e(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
