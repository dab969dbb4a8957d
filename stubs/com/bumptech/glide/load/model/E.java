package com.bumptech.glide.load.model;

// Stand-in: Glide's UriLoader under a minified name.
public class E extends t {
    public final Object factory;

    public E(Object factory) {
        this.factory = factory;
    }
}
