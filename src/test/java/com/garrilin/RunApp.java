/*
 * No assertions are made. The server runs until the end of the method, even on failure. Following
 * screens stops as soon as the current screen has started nothing more, and only that last screen
 * is captured.
 */
package com.garrilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilin.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The README's run command (not a test): starts the server stand-in on garrilin.port (8089 unless
 * set) and launches MainActivity under Robolectric, follows the screens it opens, and saves what the
 * last one shows: its text to target/screen.txt (and the console) and a picture to target/screen.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        // Integer.getInteger reads the system property and falls back to 8089 when it is missing
        // or not a number.
        StandInServer server = new StandInServer().start(Integer.getInteger("garrilin.port", 8089));
        System.setProperty("garrilin.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        try {
            Activity screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
            // Only explicit intents are followed. Ones without a component are skipped, and each
            // new screen's own started intents feed the next round.
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    screen = Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                }
            }
            // Runs queued main-thread work so the capture shows its results.
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            StringBuilder text = new StringBuilder(screen.getClass().getSimpleName()).append('\n');
            collect(root, text);
            System.out.print(text);
            new File("target").mkdirs();
            Files.write(new File("target/screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            // createBitmap rejects a zero width or height, so an unmeasured root still gets a 1×1
            // picture.
            Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            server.stop();
        }
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false if this view or any ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field is listed by its hint in brackets, so an empty input with hint
            // "Mobile" prints "[Mobile]". Empty text with no hint prints nothing.
            if (shown.length() > 0 || hint != null) {
                text.append(shown.length() > 0 ? shown : "[" + hint + "]").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                collect(((ViewGroup) view).getChildAt(index), text);
            }
        }
    }
}
