package giphy;

import androidx.paging.PagingDataAdapter;
import fragment.GraphCallback;
import ly.img.android.pesdk.ui.R;
import diff.DataDiffCallback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import ly.img.android.pesdk.giphy.data.Data;
import ly.img.android.pesdk.giphy.data.Images;
import ly.img.android.pesdk.giphy.data.PreviewGif;

/**
 * RecyclerView adapter for preview GIFs. Each view holder receives this adapter and can use its
 * listener and spacing.
 */
public final class GifPreviewAdapter extends PagingDataAdapter<Data, RecyclerView.ViewHolder> {
    public static final DataDiffCallback DIFF_CALLBACK = new DataDiffCallback();
    public final GraphCallback stickerSelectedListener;
    public final float spacing;

    public GifPreviewAdapter(GraphCallback stickerSelectedListener, float spacing) {
        super(DIFF_CALLBACK);
        this.stickerSelectedListener = stickerSelectedListener;
        this.spacing = spacing;
    }

    /**
     * Binds the preview GIF of item n. A null item, or missing images or preview, leaves the URL
     * null, and that null is still passed to load.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        GifViewHolder holder = (GifViewHolder)viewHolder;

        Data data = (Data)this.getItem(n);

        View itemView = holder.itemView;

        String previewGifUrl = null;
        if (data != null) {
            Images images = data.getImages();
            if (images != null) {
                PreviewGif previewGif = images.getPreviewGif();
                if (previewGif != null) {
                    previewGifUrl = previewGif.getUrl();
                }
            }
        }

        // Glide binds the load to the narrowest lifecycle that owns the view (its fragment, else
        // its activity) and requests the preview at its original size (SIZE_ORIGINAL); the
        // ImageView's scale type picks the transformation.
        Glide.with(itemView).load(previewGifUrl).override(Target.SIZE_ORIGINAL).into(holder.getGifImageView());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(recyclerView.getContext());

        // The view is inflated without attaching it; the RecyclerView attaches it.
        View view = layoutInflater.inflate(R.layout.glued_giphy_preview_item, recyclerView, false);
        return new GifViewHolder(this, view);
    }

}
