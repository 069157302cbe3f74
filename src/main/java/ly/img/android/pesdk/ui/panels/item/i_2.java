package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The image option item under the name that the configs build it by (one class: {@link ImageItem}). */
public class i_2 extends ImageItem {
    public i_2(int optionId, int titleResId, ImageSource imageSource) {
        super(optionId, titleResId, imageSource);
    }
}
