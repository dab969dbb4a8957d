package androidx.appcompat.app;

// Stand-in: AlertDialog's builder parameters under a minified name: o = the view, k = cancelable.
import android.view.View;

public class f {
    public View o;
    public boolean k = true;
}
