package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a blend mode item: its name and thumbnail, as the default row shows them.
 */
public class BlendModeViewHolder extends DefaultViewHolder {
    public BlendModeViewHolder(View view) {
        super(view);
    }
}
