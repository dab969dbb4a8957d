package com.google.android.material.snackbar;

// Stand-in: material's Snackbar layout under a minified name: m, n, o are its bottom, left and
// right insets, e() applies them.
public class f {
    public int m;
    public int n;
    public int o;

    public void e() {
    }
}
