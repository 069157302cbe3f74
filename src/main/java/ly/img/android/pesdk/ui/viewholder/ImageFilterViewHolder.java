package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import app.filter.FilterBase;
import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.panels.FilterPreviewView;
import ly.img.android.pesdk.ui.panels.item.ImageFilterItem;

/**
 * The row of a image filter item: its name, as the default row shows it, and the filter's preview
 * (FilterPreviewView) of the item's filter asset.
 */
public class ImageFilterViewHolder extends DefaultViewHolder {
    public final FilterPreviewView previewView;

    public ImageFilterViewHolder(View view) {
        super(view);
        previewView = (FilterPreviewView) findFirst(view, FilterPreviewView.class);
    }

    @Override
    public void bindData(AdapterItem item) {
        super.bindData(item);
        if (previewView != null && item instanceof ImageFilterItem) {
            AssetConfig assets = StateHandler.fromViewContext(itemView.getContext()).getStateModel(AssetConfig.class);
            FilterBase filter = (FilterBase) ((ImageFilterItem) item).toTask(assets.getOrCreateAssetMap(FilterBase.class));
            if (filter != null) {
                previewView.setFilter(filter);
            }
        }
    }
}
