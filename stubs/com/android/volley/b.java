package com.android.volley;

// Stand-in: Volley's Cache.Entry under its minified name.
public class b extends Cache.Entry {
}
