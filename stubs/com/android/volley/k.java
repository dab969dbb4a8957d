package com.android.volley;

// Stand-in: Volley's ParseError under its minified name.
public class k extends ParseError {
    public k(Throwable cause) {
        super(cause);
    }
}
