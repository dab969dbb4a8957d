package com.bumptech.glide.load.resource.transcode;

// Stand-in: Glide's ResourceTranscoder under a minified name.
import com.bumptech.glide.load.engine.B;
import com.bumptech.glide.load.k;

public interface a_2 {
    B b(B resource, k options);
}
