package style;

import android.graphics.Paint;

import app.obvilix.style.LayoutStyle;
import app.sticker.config.FontSpec;

/** A text design's style as its split layout (ui.layout.SplitTextLayout) reads it: the style, its font as typeface. */
public class TextStyle extends LayoutStyle {
    public final FontSpec typeface;

    public TextStyle(FontSpec font, Paint.Align align) {
        super(font, align, 0);
        this.typeface = font;
    }
}
