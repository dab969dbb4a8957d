package com.google.android.material.shape;

// Stand-in: Volley's HurlStack under a minified name.
public class e extends com.android.volley.toolbox.HurlStack {
}
