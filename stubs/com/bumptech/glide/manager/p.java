package com.bumptech.glide.manager;

// Stand-in: a Play services listener request under a minified name: b_3 marks it removed, c holds
// the listener, d_3 the client.
public class p {
    public boolean b_3;
    public Object c;
    public Object d_3;
}
