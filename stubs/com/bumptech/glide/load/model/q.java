package com.bumptech.glide.load.model;

// Stand-in: Glide's ModelCache under a minified name, with its size.
public class q {
    public final long size;

    public q(long size) {
        this.size = size;
    }
}
