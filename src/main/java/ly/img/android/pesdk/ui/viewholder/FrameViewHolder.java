package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of a frame item: its name and thumbnail, as the default row shows them.
 */
public class FrameViewHolder extends DefaultViewHolder {
    public FrameViewHolder(View view) {
        super(view);
    }
}
