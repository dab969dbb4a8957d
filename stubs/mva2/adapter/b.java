package mva2.adapter;

// Replacement for MultiViewAdapter's ListSection: e holds its items, k(items) appends them, d()
// counts them, j(start, count) reports a changed range to the adapter; c marks that the section has
// stopped waiting for more items.
import java.util.ArrayList;
import java.util.List;

public class b {
    public final ArrayList<Object> e = new ArrayList<>();
    public boolean c;
    d adapter;

    public b(int unused) {
    }

    public void k(List<?> items) {
        e.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int d() {
        return e.size();
    }

    public void j(int start, int count) {
        if (adapter != null && count > 0) {
            adapter.notifyItemRangeChanged(adapter.offsetOf(this) + start, count);
        }
    }
}
