package com.bumptech.glide.load.data;

// Stand-in: Glide's DataFetcher under a minified name.
public class e {
}
