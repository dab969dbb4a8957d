package androidx.appcompat.view.menu;

// Stand-in: AppCompat's MenuPresenter.Callback under a minified name.
public interface y {
    void b(n menu, boolean allMenusAreClosing);

    boolean m(n subMenu);
}
