package com.squareup.picasso;

// Stand-in: Picasso under a minified name; d() is Picasso.get() and e(url) its load(url).
public final class w {
    private static final w INSTANCE = new w();

    public static w d() {
        return INSTANCE;
    }

    public B e(String url) {
        return new B(Picasso.get().load(url));
    }
}
