package mva2.adapter;

import java.util.List;
import java.util.ArrayList;
// Replacement for MultiViewAdapter's ListSection: items holds its items, addAll(items) appends
// them, size() counts them, onItemRangeChanged(start, count) reports a changed range to the
// adapter; allLoaded marks that the section has stopped waiting for more items.

public class ListSection {
    public final ArrayList<Object> items = new ArrayList<>();
    public boolean allLoaded;
    MultiViewAdapter adapter;

    public ListSection(int unused) {
    }

    public void addAll(List<?> items) {
        // Every addition reports the whole data set as changed, so every row is rebound, unlike
        // the library, which reports only the inserted range.
        this.items.addAll(items);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public int size() {
        return items.size();
    }

    public void onItemRangeChanged(int start, int count) {
        if (adapter != null && count > 0) {
            adapter.notifyItemRangeChanged(adapter.offsetOf(this) + start, count);
        }
    }
}
