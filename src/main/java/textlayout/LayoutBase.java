package textlayout;

import app.obvilix.line.TextLine;
import app.paths.StringList;
import layout.LayoutItem;
import style.TextStyle;

import java.util.ArrayList;

/**
 * A text design's line under the names that its split layout (ui.layout.SplitTextLayout) gives it:
 * its words as strings, its style as a TextStyle, its pieces laid out by createLines.
 */
public abstract class LayoutBase extends TextLine {
    public final StringList strings;
    public final TextStyle style;

    protected LayoutBase(StringList strings, float width, TextStyle style) {
        super(strings, width, style);
        this.strings = strings;
        this.style = style;
    }

    /** The line's pieces, each a text in its rect. */
    public abstract ArrayList createLines();

    @Override
    @SuppressWarnings("unchecked")
    public ArrayList<LayoutItem> buildStickers() {
        return createLines();
    }
}
