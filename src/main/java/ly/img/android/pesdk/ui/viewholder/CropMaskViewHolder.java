package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a crop mask item: its name and thumbnail, as the default row shows them.
 */
public class CropMaskViewHolder extends DefaultViewHolder {
    public CropMaskViewHolder(View view) {
        super(view);
    }
}
