package com.bumptech.glide;

// Stand-in under a minified name: b() opens the connection to the app's store page, whose address
// is the garrilin.storeUrl setting (a page on this machine).
public final class c {
    public static org.jsoup.helper.f b() {
        return new org.jsoup.helper.f(System.getProperty("garrilin.storeUrl", "http://127.0.0.1:8089/store"));
    }
}
