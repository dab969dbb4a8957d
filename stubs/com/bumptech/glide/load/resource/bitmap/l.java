package com.bumptech.glide.load.resource.bitmap;

// Stand-in: Glide's image header reader under a minified name.
import java.io.IOException;

public interface l {
    int c() throws IOException;

    long e(long total) throws IOException;

    int h(int size, byte[] buffer) throws IOException;

    short j() throws IOException;
}
