package com.bumptech.glide.request;

// Stand-in: Glide's RequestOptions under a minified name; d(strategy) sets the disk cache strategy.
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class f extends RequestOptions {
    public RequestOptions d(DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }
}
