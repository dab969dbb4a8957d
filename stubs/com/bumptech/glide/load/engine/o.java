package com.bumptech.glide.load.engine;

// Stand-in: Glide's DiskCacheStrategy under a minified name; b is ALL.
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class o {
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;
}
