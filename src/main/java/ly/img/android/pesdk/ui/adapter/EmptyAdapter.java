package ly.img.android.pesdk.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter with no items; binding does nothing.
 */
public final class EmptyAdapter extends RecyclerView.Adapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder h(RecyclerView recyclerView) {
        return new EmptyViewHolder(recyclerView);
    }
}
