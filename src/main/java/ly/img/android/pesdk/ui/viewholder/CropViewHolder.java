package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a crop item: its name and thumbnail, as the default row shows them.
 */
public class CropViewHolder extends DefaultViewHolder {
    public CropViewHolder(View view) {
        super(view);
    }
}
