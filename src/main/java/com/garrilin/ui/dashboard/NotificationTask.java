/*
 * Downloads run on AsyncTask's worker thread and the popup is built on the main thread. Only the
 * first URL passed to execute is read. Any failure yields a null bitmap, and then nothing is
 * shown. Once a popup appears, HomeActivity.showNews is cleared.
 */
package com.garrilin.ui.dashboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;

import java.io.InputStream;
import java.net.URL;

/** Downloads the dashboard's news picture and shows it once in a popup. */
public final class NotificationTask extends AsyncTask<String, Void, Bitmap> {
    public final DashboardFragment fragment;

    public NotificationTask(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // An empty urls array, a malformed URL or a network error all throw inside this try, so
        // each one ends as a null result rather than a crash.
        try (InputStream in = new URL(urls[0]).openStream()) {
            // decodeStream returns null when the bytes are not an image, and the main thread then
            // treats that like a failed download.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // The fragment may have been detached while the download ran, and requireContext would
        // then throw, so the popup is dropped.
        if (bitmap == null || !fragment.isAdded()) {
            return;
        }
        // The flag is cleared only after a picture has downloaded and the fragment is still
        // attached, so a failed attempt leaves it set.
        HomeActivity.showNews = false;
        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.setContentView(LayoutRes.alert_image);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) dialog.findViewById(IdRes.ivImage)).setImageBitmap(bitmap);
        dialog.findViewById(IdRes.ivClose).setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
