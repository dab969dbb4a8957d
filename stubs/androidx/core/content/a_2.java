package androidx.core.content;

// Stand-in: AndroidX's ContextCompat under a minified name; c(context) is getNoBackupFilesDir.
import android.content.Context;

import java.io.File;

public final class a_2 {
    public static File c(Context context) {
        return context.getNoBackupFilesDir();
    }
}
