package res;

import ly.img.android.pesdk.ui.R;

/**
 * The crop aspect and mask views' attributes: index 0 the fill colours, index 1 the stroke colours.
 */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] attrs = R.styleable.CropShapeView;
}
