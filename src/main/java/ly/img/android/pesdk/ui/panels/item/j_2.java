package ly.img.android.pesdk.ui.panels.item;

import app.sticker.config.ColorSource;

/** The colour item under the name that the configs build it by (one class: {@link ColorItem}). */
public class j_2 extends ColorItem {
    public j_2(String label, ColorSource colorSource) {
        super(label, colorSource);
    }
}
