package ly.img.android.pesdk.ui.panels.item;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/** The option item under the name that the configs build it by (one class: {@link OptionItem2}). */
public class a0_2 extends OptionItem2 {
    public a0_2(int optionId, int titleResId, ImageSource imageSource) {
        super(optionId, titleResId, imageSource);
    }

    public a0_2(int optionId, int titleResId, int reserved) {
        super(optionId, titleResId, reserved);
    }
}
