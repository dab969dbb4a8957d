/*
 * call() blocks while it reads the whole stream, so it must run on a background executor; Android
 * rejects network reads on the main thread.
 */
package com.garrilin.data;

// Downloads a notification's picture: the result (a Bitmap, or the failure) completes the task of
// the given task source.
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public final class ImageDownloadCallable implements Callable<Void> {
    public final com.google.firebase.messaging.k download;
    public final int kind;
    public final TaskCompletionSource taskSource;

    public ImageDownloadCallable(com.google.firebase.messaging.k download, int kind,
            TaskCompletionSource taskSource) {
        this.download = download;
        this.kind = kind;
        this.taskSource = taskSource;
    }

    @Override
    public Void call() {
        // try-with-resources closes the stream on every path, whether the read succeeds or fails.
        try (InputStream in = download.url.openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null for data it cannot decode, and turning that into an
            // IOException sends it down the same failure path as a broken connection.
            if (bitmap == null) {
                throw new IOException("Failed to decode image");
            }
            taskSource.a.setResult(bitmap);
        } catch (IOException e) {
            taskSource.a.setException(e);
        }
        return null;
    }
}
