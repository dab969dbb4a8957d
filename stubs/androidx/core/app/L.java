package androidx.core.app;

// Stand-in: NotificationManagerCompat under a minified name: b is the system notification manager,
// a(id, notification) posts a notification.
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class L {
    public final NotificationManager b;

    public L(Context context) {
        this.b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void a(int id, Notification notification) {
        b.notify(id, notification);
    }
}
