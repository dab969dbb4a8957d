package com.bumptech.glide.load.model.stream;

// Stand-in: Glide's HttpGlideUrlLoader under a minified name, with its model cache.
public class a_2 extends com.bumptech.glide.load.model.t {
    public a_2(Object modelCache) {
    }
}
