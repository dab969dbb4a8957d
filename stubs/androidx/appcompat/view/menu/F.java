package androidx.appcompat.view.menu;

// Stand-in: AppCompat's SubMenuBuilder under a minified name: z is its parent menu, A its item.
public class F extends n {
    public Parent z;
    public Item A;

    public static class Parent {
        public Parent k() {
            return this;
        }

        public void c(boolean closeAll) {
        }
    }

    public static class Item {
        public int a;
    }
}
