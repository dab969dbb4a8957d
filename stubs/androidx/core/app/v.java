package androidx.core.app;

// Stand-in: NotificationCompat.Builder under a minified name. Its fields are the builder's values
// (e title, f text, g content intent, i number, j priority, k only-alert-once, m local-only,
// n category, p color, q visibility, t the notification's own fields); a() builds the notification
// with the real NotificationCompat.Builder.
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

public class v {
    private static final int MAX_LENGTH = 5 * 1024;
    public final NotificationCompat.Builder builder;
    public final Notification t = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public Integer i;
    public int j;
    public boolean k;
    public boolean m;
    public String n;
    public int p;
    public Integer q;
    private Object style;

    public v(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
        t.when = System.currentTimeMillis();
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public void c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public void d(int defaults) {
        builder.setDefaults(defaults);
    }

    public void e(Bitmap largeIcon) {
        builder.setLargeIcon(largeIcon);
    }

    public void f(Uri sound) {
        builder.setSound(sound);
    }

    public void g(Object notificationStyle) {
        style = notificationStyle;
    }

    public Notification a() {
        builder.setContentTitle(e).setContentText(f).setContentIntent(g).setPriority(j)
                .setOnlyAlertOnce(k).setLocalOnly(m).setCategory(n).setColor(p).setWhen(t.when)
                .setSmallIcon(t.icon).setTicker(t.tickerText).setDeleteIntent(t.deleteIntent);
        if (t.vibrate != null) {
            builder.setVibrate(t.vibrate);
        }
        if (i != null) {
            builder.setNumber(i);
        }
        if (q != null) {
            builder.setVisibility(q);
        }
        // The collapsed-picture flag e of s is never applied here, unlike the library's
        // BigPictureStyle, which honours it.
        if (style instanceof s) {
            s picture = (s) style;
            NotificationCompat.BigPictureStyle big = new NotificationCompat.BigPictureStyle();
            if (picture.c_3 != null) {
                big.bigPicture(picture.c_3.getBitmap());
            }
            big.bigLargeIcon(picture.d != null ? picture.d.getBitmap() : null);
            builder.setStyle(big);
        } else if (style instanceof t) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(((t) style).c));
        }
        return builder.build();
    }
}
