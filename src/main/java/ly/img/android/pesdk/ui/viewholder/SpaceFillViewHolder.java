package ly.img.android.pesdk.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;

import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.adapter.ItemBinder;
import ly.img.android.pesdk.ui.panels.item.SpaceItem;

/**
 * The row of a space item: an empty view as wide as the item's pixel size (the lists that hold
 * spaces run horizontally); it takes no touches.
 */
public class SpaceFillViewHolder extends ItemBinder {
    public SpaceFillViewHolder(View view) {
        super(view);
        receiveTouches = false;
    }

    @Override
    public void bindData(AdapterItem item) {
        if (item instanceof SpaceItem) {
            int size = ((SpaceItem) item).getPixelSize();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                params.width = size;
            }
            itemView.setLayoutParams(params);
        }
    }
}
