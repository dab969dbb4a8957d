package com.bumptech.glide.load.model;

// Stand-in: a Glide model-loader helper under a minified name.
public class B {
    public B(int kind) {
    }
}
