package com.bumptech.glide.load.engine;

// Stand-in: Glide's DecodeJob under a minified name.
public class m {
    public m(Object diskCacheProvider, Object pool) {
    }
}
