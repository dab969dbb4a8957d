package com.bumptech.glide.gifdecoder;

// Stand-in: Glide's GifHeaderParser under a minified name: b its data, c its header.
public class c {
    public Object b;
    public Object c;
}
