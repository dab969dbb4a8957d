package mva2.adapter;

// Replacement for MultiViewAdapter's ItemViewHolder (no registry serves that library).
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class c extends RecyclerView.ViewHolder {
    public c(View itemView) {
        super(itemView);
    }
}
