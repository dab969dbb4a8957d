package com.squareup.picasso;

// Stand-in: a Picasso utility under a minified name; a is its shared key builder.
public final class G {
    public static final StringBuilder a = new StringBuilder();
}
