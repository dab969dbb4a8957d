package com.bumptech.glide.provider;

// Stand-in: an entry of Glide's EncoderRegistry under a minified name: a is its data class, b its
// encoder.
public class d {
    public Class a;
    public com.bumptech.glide.load.n b;
}
