package imaging;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ly.img.android.pesdk.giphy.data.Data;

/**
 * Paging's PagingDataAdapter for the giphy grid under the name that the grid's adapter extends:
 * it creates its holders from the RecyclerView alone.
 */
public abstract class ItemAdapter extends PagingDataAdapter<Data, RecyclerView.ViewHolder> {
    protected ItemAdapter(DiffUtil.ItemCallback<Data> diffCallback) {
        super(diffCallback);
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }
}
