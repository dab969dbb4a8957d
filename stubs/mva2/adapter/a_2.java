package mva2.adapter;

// Replacement for MultiViewAdapter's ItemBinder: c(parent) creates a row's holder, b(item) tells
// whether it binds that item, a(holder, item) binds it.
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract c c(ViewGroup parent);

    public abstract boolean b(Object item);

    public abstract void a(c holder, Object item);
}
