package androidx.viewbinding;

// Stand-in: the view-binding library's ViewBindings (no registry here serves it); finds a child
// view by id.
import android.view.View;

public final class ViewBindings {
    public static View findChildViewById(View root, int id) {
        // Also matches root itself, which the library's search of root's children skips.
        return root.findViewById(id);
    }
}
