package ly.img.android.pesdk.ui.viewholder;

import android.view.View;

/**
 * The row of an overlay item: its name and thumbnail, as the default row shows them.
 */
public class OverlayViewHolder extends DefaultViewHolder {
    /**
     * Whether the "no overlay" entry shows a preview image (its own layout) instead of the plain
     * entry; the overlay item picks its layout by it.
     */
    public static boolean SHOW_PREVIEW_IMAGE_ON_NONE_OVERLAY_ITEM = false;

    public OverlayViewHolder(View view) {
        super(view);
    }
}
