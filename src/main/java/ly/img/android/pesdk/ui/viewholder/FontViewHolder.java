package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a font item: its name and thumbnail, as the default row shows them.
 */
public class FontViewHolder extends DefaultViewHolder {
    public FontViewHolder(View view) {
        super(view);
    }
}
