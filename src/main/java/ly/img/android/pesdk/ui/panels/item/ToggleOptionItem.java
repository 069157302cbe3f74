package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * An option that is switched on or off (activated); ToggleItem2, the background removal toggle, is
 * one.
 */
public abstract class ToggleOptionItem extends OptionItem2 {
    public boolean activated;

    public ToggleOptionItem(int optionId, int titleResId, ImageSource imageSource, boolean selected, int layout) {
        super(optionId, titleResId, imageSource, selected, layout);
    }

    public ToggleOptionItem(Parcel in) {
        super(in);
    }
}
