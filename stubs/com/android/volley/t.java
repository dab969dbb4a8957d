package com.android.volley;

// Stand-in: Volley's VolleyError under its minified name, wrapping the error Volley reports.
public class t extends VolleyError {
    public t(VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
