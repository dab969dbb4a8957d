package com.google.android.material.motion;

// Stand-in: material's back-callback delegate (API 33) under a minified name.
public class c {
}
