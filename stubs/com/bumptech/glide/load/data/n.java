package com.bumptech.glide.load.data;

// Stand-in: Glide's StreamLocalUriFetcher under a minified name.
import android.content.ContentResolver;
import android.net.Uri;

/**
 * Unlike Glide's fetcher, this opens no stream.
 */
public class n extends e {
    public final Uri uri;
    public final ContentResolver resolver;

    public n(int kind, Uri uri, ContentResolver resolver) {
        this.uri = uri;
        this.resolver = resolver;
    }
}
