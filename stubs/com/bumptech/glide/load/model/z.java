package com.bumptech.glide.load.model;

// Stand-in: Glide's MultiModelLoaderFactory under a minified name.
public class z {
}
