package mva2.adapter;

// Replacement for MultiViewAdapter's MultiViewAdapter: lists the items of its sections
// (addSection) with the binder (registerItemBinders) that takes each, and shows the loading row of
// the scroll listener (setInfiniteLoadingHelper) while a page loads; the listener's own section
// marks when every page has arrived.
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.history.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MultiViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LOADING = -1;
    private final List<ListSection> sections = new ArrayList<>();
    private final List<ItemBinder> binders = new ArrayList<>();
    private EndlessScrollListener scrollListener;

    public void addSection(ListSection section) {
        section.adapter = this;
        sections.add(section);
        notifyDataSetChanged();
    }

    public void registerItemBinders(ItemBinder binder) {
        binders.add(binder);
    }

    /**
     * Takes the app's scroll listener in place of the library's InfiniteLoadingHelper. The section
     * handed to the listener is never added to sections, so it adds no rows and shifts no offsets.
     * The only row the listener adds is the loading row, which getItemCount appends while its
     * loading flag is set.
     */
    public void setInfiniteLoadingHelper(EndlessScrollListener listener) {
        scrollListener = listener;
        ListSection footer = new ListSection(0);
        footer.adapter = this;
        listener.adapter = footer;
    }

    int offsetOf(ListSection section) {
        int offset = 0;
        for (ListSection each : sections) {
            if (each == section) {
                break;
            }
            offset += each.size();
        }
        return offset;
    }

    private int itemCount() {
        int count = 0;
        for (ListSection section : sections) {
            count += section.size();
        }
        return count;
    }

    private Object item(int position) {
        for (ListSection section : sections) {
            if (position < section.size()) {
                return section.items.get(position);
            }
            position -= section.size();
        }
        return null;
    }

    private boolean showsLoading() {
        return scrollListener != null && scrollListener.loading;
    }

    @Override
    public int getItemCount() {
        return itemCount() + (showsLoading() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= itemCount()) {
            return LOADING;
        }
        Object value = item(position);
        for (int index = 0; index < binders.size(); index++) {
            if (binders.get(index).canBindData(value)) {
                return index;
            }
        }
        throw new IllegalStateException("No binder for " + value);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOADING) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(scrollListener.progressItem.layoutRes, parent, false);
            return new ItemViewHolder(row);
        }
        return binders.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != LOADING) {
            binders.get(type).bindViewHolder((ItemViewHolder) holder, item(position));
        }
    }
}
