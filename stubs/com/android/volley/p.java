package com.android.volley;

// Stand-in: Volley's Response.ErrorListener under its minified name; b(error) is onErrorResponse.
public interface p extends Response.ErrorListener {
    void b(t error);

    @Override
    default void onErrorResponse(VolleyError error) {
        b(error instanceof t ? (t) error : new t(error));
    }
}
