package androidx.appcompat.widget;

// Stand-in: AppCompat's ActionMenuPresenter under a minified name: c its menu, e its callback,
// y the id of the open submenu's item.
import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;

public class m {
    public n c;
    public y e;
    public int y;
}
