package androidx.emoji2.text;

// Stand-in: emoji2's font request loader under a minified name.
import android.content.Context;

public class n {
    public final Context context;

    public n(Context context, boolean unused) {
        this.context = context;
    }
}
