package com.bumptech.glide.load.model;

// Stand-in: Glide's AssetUriLoader under a minified name.
public class c extends t {
    public c(int kind, B assets) {
    }
}
