package com.bumptech.glide.load;

// Stand-in: Glide's Options under a minified name.
public class k {
}
