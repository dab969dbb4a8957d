package mva2.adapter;

// Replacement for MultiViewAdapter's ItemViewHolder (no registry serves that library).
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
