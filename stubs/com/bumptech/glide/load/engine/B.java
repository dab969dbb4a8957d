package com.bumptech.glide.load.engine;

// Stand-in: Glide's Resource under a minified name.
public class B {
}
