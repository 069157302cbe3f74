package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a font preview item: its name and thumbnail, as the default row shows them.
 */
public class FontPreviewViewHolder extends DefaultViewHolder {
    public FontPreviewViewHolder(View view) {
        super(view);
    }
}
