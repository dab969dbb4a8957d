package com.bumptech.glide.util.pool;

// Stand-in: Glide's FactoryPools.Factory under a minified name; p() creates a pooled object.
public interface b {
    Object p();
}
