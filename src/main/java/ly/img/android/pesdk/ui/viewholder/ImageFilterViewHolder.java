package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a image filter item: its name and thumbnail, as the default row shows them.
 */
public class ImageFilterViewHolder extends DefaultViewHolder {
    public ImageFilterViewHolder(View view) {
        super(view);
    }
}
