package androidx.core.app;

// Stand-in: NotificationManagerCompat's API 26 helper under a minified name; a() creates a channel.
import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class G {
    public static void a(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }
}
