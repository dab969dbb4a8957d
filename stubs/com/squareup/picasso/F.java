package com.squareup.picasso;

// Stand-in: Picasso's Target under a minified name: a() is the failure, b(bitmap) the loaded image.
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface F extends Target {
    void a();

    void b(Bitmap bitmap);

    @Override
    default void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        b(bitmap);
    }

    @Override
    default void onBitmapFailed(Exception e, Drawable errorDrawable) {
        a();
    }

    @Override
    default void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
