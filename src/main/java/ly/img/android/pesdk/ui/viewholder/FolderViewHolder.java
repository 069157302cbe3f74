package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

import ly.img.android.pesdk.ui.adapter.AdapterItem;
import ly.img.android.pesdk.ui.panels.item.FolderItem2;

/**
 * The row of a folder: its name and thumbnail, and activated while the folder is expanded.
 */
public class FolderViewHolder extends DefaultViewHolder {
    public FolderViewHolder(View view) {
        super(view);
    }

    @Override
    public void bindData(AdapterItem item) {
        super.bindData(item);
        if (item instanceof FolderItem2) {
            itemView.setActivated(((FolderItem2) item).expanded);
        }
    }
}
