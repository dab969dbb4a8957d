package com.android.volley;

// Stand-in: Volley's Response.Listener under its minified name; k(response) is onResponse.
public interface q extends Response.Listener<Object> {
    void k(Object response);

    @Override
    default void onResponse(Object response) {
        k(response);
    }
}
