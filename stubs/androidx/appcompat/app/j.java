package androidx.appcompat.app;

// Stand-in: AppCompat's AlertDialog.Builder under a minified name: b holds the parameters and e()
// creates the dialog from them.
import android.content.Context;

public class j {
    public final f b = new f();
    public final Context context;

    public j(Context context) {
        this.context = context;
    }

    public k e() {
        k dialog = new k(context);
        if (b.o != null) {
            dialog.setView(b.o);
        }
        dialog.setCancelable(b.k);
        return dialog;
    }
}
