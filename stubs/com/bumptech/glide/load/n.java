package com.bumptech.glide.load;

// Stand-in: Glide's Encoder under a minified name.
public class n {
}
