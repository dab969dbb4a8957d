package com.squareup.picasso;

// Stand-in: Picasso's LruCache under a minified name, sized in bytes.
public class l {
    public final LruCache cache;

    public l(int maxSize) {
        this.cache = new LruCache(maxSize);
    }
}
