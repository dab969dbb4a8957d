package androidx.recyclerview.widget;

// Stand-in: RecyclerView.Adapter under a minified name, holding i0 rows.
public abstract class I extends RecyclerView.Adapter<i0> {
}
