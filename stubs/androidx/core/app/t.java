package androidx.core.app;

// Stand-in: NotificationCompat.BigTextStyle under a minified name; c is the text.
public class t {
    public CharSequence c;

    public t(int unused) {
    }
}
