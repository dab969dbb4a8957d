package com.bumptech.glide.load.resource.bitmap;

// Stand-in: Glide's end-of-stream exception of the image header reader under a minified name.
import java.io.IOException;

public class k extends IOException {
    public k() {
        super("Unexpectedly reached end of a file");
    }
}
