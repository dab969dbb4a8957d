package com.bumptech.glide;

// Stand-in: Glide's RequestBuilder under a minified name: z loads a URL, i sets the placeholder, a
// applies options, x loads into a view.
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

public class m extends RequestBuilder<Drawable> {
    public m(Glide glide, o requestManager, Class<Drawable> type, Context context) {
        super(glide, requestManager.manager, type, context);
    }

    public m z(String url) {
        load(url);
        return this;
    }

    public m i(int placeholder) {
        placeholder(placeholder);
        return this;
    }

    public m a(RequestOptions options) {
        apply(options);
        return this;
    }

    public void x(ImageView view) {
        into(view);
    }
}
