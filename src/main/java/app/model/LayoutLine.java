package app.model;

import app.matrix.FloatRect;
import app.sticker.config.FontSpec;
import layout.LayoutItem;

/** A piece of a text design's line (layout.LayoutItem) as the split layout makes it. */
public class LayoutLine extends LayoutItem {
    public LayoutLine(String text, FloatRect rect, FontSpec font, boolean flag, int defaults) {
        super(text, rect, font, flag, defaults);
    }
}
