package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The sub-option item under the name that the configs build it by (one class: {@link SubOptionItem}). */
public class F_2 extends SubOptionItem {
    public F_2(int optionId, int titleResId, ImageSource imageSource) {
        super(optionId, titleResId, imageSource);
    }
}
