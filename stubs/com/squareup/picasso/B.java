package com.squareup.picasso;

// Stand-in: Picasso's RequestCreator under a minified name: c is the placeholder, c(target) loads
// into the target.
public class B {
    public int c;
    private final RequestCreator request;

    public B(RequestCreator request) {
        this.request = request;
    }

    public void c(F target) {
        if (c != 0) {
            request.placeholder(c);
        }
        request.into(target);
    }
}
