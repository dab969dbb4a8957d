package com.google.android.material.motion;

// Stand-in: material's back-callback delegate (API 34) under a minified name.
public class e extends c {
}
