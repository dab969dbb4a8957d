package com.bumptech.glide.load.resource.bitmap;

// Stand-in: Glide's LazyBitmapDrawableResource under a minified name.
import android.content.res.Resources;

public class d extends com.bumptech.glide.load.engine.B {
    public d(Resources resources, com.bumptech.glide.load.engine.B bitmap) {
    }
}
