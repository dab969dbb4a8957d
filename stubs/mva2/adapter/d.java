package mva2.adapter;

// Replacement for MultiViewAdapter's MultiViewAdapter: lists the items of its sections (a) with the
// binder (d) that takes each, and shows the scroll listener's (e) loading row while a page loads;
// the listener's own section marks when every page has arrived.
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.history.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class d extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int LOADING = -1;
    private final List<b> sections = new ArrayList<>();
    private final List<a_2> binders = new ArrayList<>();
    private EndlessScrollListener scrollListener;

    public void a(b section) {
        section.adapter = this;
        sections.add(section);
        notifyDataSetChanged();
    }

    public void d(a_2 binder) {
        binders.add(binder);
    }

    public void e(EndlessScrollListener listener) {
        scrollListener = listener;
        b footer = new b(0);
        footer.adapter = this;
        listener.adapter = footer;
    }

    int offsetOf(b section) {
        int offset = 0;
        for (b each : sections) {
            if (each == section) {
                break;
            }
            offset += each.d();
        }
        return offset;
    }

    private int itemCount() {
        int count = 0;
        for (b section : sections) {
            count += section.d();
        }
        return count;
    }

    private Object item(int position) {
        for (b section : sections) {
            if (position < section.d()) {
                return section.e.get(position);
            }
            position -= section.d();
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
            if (binders.get(index).b(value)) {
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
            return new c(row);
        }
        return binders.get(viewType).c(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != LOADING) {
            binders.get(type).a((c) holder, item(position));
        }
    }
}
