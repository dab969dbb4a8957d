package com.bumptech.glide.load.model;

// Stand-in: Glide's UriLoader.LocalUriFetcherFactory under a minified name.
import android.net.Uri;

public interface D {
    com.bumptech.glide.load.data.e i(Uri uri);
}
