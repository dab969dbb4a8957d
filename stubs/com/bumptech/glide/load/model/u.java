package com.bumptech.glide.load.model;

// Stand-in: Glide's ModelLoaderFactory under a minified name; o(factory) builds the loader.
public interface u {
    t o(z factory);
}
