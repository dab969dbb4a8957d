package androidx.recyclerview.widget;

// Stand-in: RecyclerView.ViewHolder under a minified name.
import android.view.View;

public class i0 extends RecyclerView.ViewHolder {
    public i0(View itemView) {
        super(itemView);
    }
}
