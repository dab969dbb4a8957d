package com.google.android.material.motion;

// Stand-in: material's back-event handler under a minified name.
public class b {
}
