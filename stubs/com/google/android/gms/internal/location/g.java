package com.google.android.gms.internal.location;

// Stand-in: a fused location listener registration under a minified name; h is its request.
public class g {
    public com.bumptech.glide.manager.p h;
}
