package layout;

import app.matrix.FloatRect;
import app.sticker.config.FontSpec;

/**
 * One piece that a text design line lays out (TextLine.buildStickers): its text (empty for an
 * image piece), the rect it fills in the line and the font its text is set in. The fourth argument
 * is a flag that no caller sets (they all pass false); the last one is the callers' defaults mask.
 */
public class LayoutItem {
    public final String text;
    public final FloatRect rect;
    public final FontSpec font;
    public final boolean flag;

    public LayoutItem(String text, FloatRect rect, FontSpec font, boolean flag, int defaults) {
        this.text = text;
        this.rect = rect;
        this.font = font;
        this.flag = flag;
    }
}
