package androidx.appcompat.widget;

// Stand-in: MaterialDialog's DialogButton under a minified name; its click goes to the listener's
// p(dialog). c_3 and d_3 belong to library roles that only hold them.
import dev.shreyaspatil.MaterialDialog.model.DialogButton;

public class B extends DialogButton {
    public Object c_3;
    public Object d_3;

    public B(String title, int icon, dev.shreyaspatil.MaterialDialog.b listener, int unused) {
        super(title, icon, (dialog, which) -> listener.p((dev.shreyaspatil.MaterialDialog.e) dialog));
    }
}
