package com.garrilin.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.common.support.util.FeatureToggle;

import com.github.chrisbanes.photoview.PhotoView;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.data.Endpoints;
import com.squareup.picasso.ImageViewAction;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoDrawable;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Utils;

/**
 * Shows a zoomable plan image whose path comes from the PlanImage extra, appended to
 * Endpoints.planImageBase.
 */
public class PlanSheet extends AppCompatActivity {
    public PhotoView photoView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_plan_sheet);
        photoView = (PhotoView) findViewById(IdRes.imageView);
        Intent i = getIntent();
        // Without the PlanImage extra nothing is loaded and the view stays as inflated.
        if(i.hasExtra("PlanImage")){
            String imagePath = i.getStringExtra("PlanImage");
            String imageUrl = FeatureToggle.concatUrl(new StringBuilder(), Endpoints.planImageBase, imagePath);
            RequestCreator requestCreator = Picasso.d().e(imageUrl);
            PhotoView target = photoView;
            long started = System.nanoTime();
            Utils.a();
            // The target is checked before anything is drawn into it.
            if (target == null) {
                throw new IllegalArgumentException("Target must not be null.");
            }
            Uri uri = (Uri) requestCreator.b.uri;
            Picasso picasso = requestCreator.a;
            if (uri == null) {
                // nothing to load: cancel any pending request and show the placeholder
                picasso.a(target);
                Drawable placeholder = requestCreator.b();
                int unused = PicassoDrawable.e;
                target.setImageDrawable(placeholder);
                if (target.getDrawable() instanceof Animatable) {
                    ((Animatable) target.getDrawable()).start();
                }
            } else {
                Request request = requestCreator.a(started);
                String key = Utils.b(request);
                // use the cached bitmap when it is already in memory
                if (MemoryPolicy.shouldReadFromMemoryCache(0)) {
                    Bitmap bitmap = picasso.f(key);
                    if (bitmap != null) {
                        picasso.a(target);
                        Picasso.LoadedFrom loadedFrom = Picasso.LoadedFrom.MEMORY;
                        int unused = PicassoDrawable.e;
                        Drawable previous = target.getDrawable();
                        // A previous animated drawable is stopped before it is replaced.
                        if (previous instanceof Animatable) {
                            ((Animatable) previous).stop();
                        }
                        target.setImageDrawable(new PicassoDrawable(picasso.b, bitmap, previous, loadedFrom));
                        // A cache hit returns early, so no placeholder is shown and no download is
                        // queued.
                        return;
                    }
                }
                // show the placeholder and queue the download
                Drawable placeholder = requestCreator.b();
                int unused = PicassoDrawable.e;
                target.setImageDrawable(placeholder);
                if (target.getDrawable() instanceof Animatable) {
                    ((Animatable) target.getDrawable()).start();
                }
                // The download is queued under the same key used for the cache lookup, and the
                // placeholder stays until it completes.
                picasso.c(new ImageViewAction(picasso, target, request, key, 0));
            }
        }
    }
}
