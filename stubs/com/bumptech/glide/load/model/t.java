package com.bumptech.glide.load.model;

// Stand-in: Glide's ModelLoader under a minified name.
public class t {
}
