package androidx.core.app;

// Stand-in: NotificationCompat.BigPictureStyle under a minified name: c_3 the picture, d the large
// icon shown when expanded, e whether the picture shows when collapsed.
import androidx.core.graphics.drawable.IconCompat;

public class s {
    public IconCompat c_3;
    public IconCompat d;
    public boolean e;

    public s(int unused) {
    }
}
