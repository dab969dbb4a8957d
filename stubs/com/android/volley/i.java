package com.android.volley;

// Stand-in: Volley's NetworkResponse under its minified name; a is the body.
public class i extends NetworkResponse {
    public final byte[] a;

    public i(NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs,
                response.allHeaders);
        this.a = response.data;
    }
}
