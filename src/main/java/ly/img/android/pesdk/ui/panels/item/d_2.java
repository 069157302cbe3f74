package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The adjustment range item under the name that the configs build it by (one class: {@link RangeItem}). */
public class d_2 extends RangeItem {
    public d_2(int optionId, int titleResId, ImageSource imageSource, int pos) {
        super(optionId, titleResId, imageSource, pos);
    }
}
