package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import app.settings.StateHandler;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.panels.item.CropItem;
import ly.img.android.pesdk.ui.view.CropAspectView;

/**
 * The row of a crop item: its name, as the default row shows it, and its aspect in the row's
 * {@link CropAspectView} (the item's aspect from the editor's asset config).
 */
public class CropViewHolder extends DefaultViewHolder {
    public final CropAspectView aspectView;

    public CropViewHolder(View view) {
        super(view);
        aspectView = (CropAspectView) findFirst(view, CropAspectView.class);
    }

    @Override
    public void bindData(AdapterItem item) {
        super.bindData(item);
        if (aspectView != null && item instanceof CropItem) {
            AssetConfig assets = StateHandler.get(itemView.getContext()).getStateModel(AssetConfig.class);
            CropAspectAsset aspect = (CropAspectAsset) ((CropItem) item).toTask(assets.getOrCreateAssetMap(CropAspectAsset.class));
            if (aspect != null) {
                aspectView.setAspect(aspect.getRatio());
            }
        }
    }
}
