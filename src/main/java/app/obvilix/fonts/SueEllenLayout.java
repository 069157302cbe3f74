/*
 * A one-font banner design that frames its text between two drawn rules. A thin long line goes
 * above the text lines and a thicker long-and-short line goes below them. Both rules are sized as
 * fractions of the available width. They are added after the parent has arranged the text lines,
 * and they are prepared here.
 */
package app.obvilix.fonts;

import app.util3.PlatformUtils;

import app.util3.N_2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;


import app.line.LineMode;
import app.line.ShapedLine;
import app.paths.StringList;
import app.obvilix.style.LayoutStyle;
import app.obvilix.line.StandardLine;
import app.obvilix.line.TextLine;


import java.util.ArrayList;
import java.util.List;

public final class SueEllenLayout extends BanderoleTextLayer {
    public static final List FONT_NAMES = PlatformUtils.singletonListOf("imgly_font_sue_ellen_francisco");
    public static final Parcelable.Creator<SueEllenLayout> CREATOR = new TypeCreator(2);

    @Override
    public final ArrayList arrangeLines(ArrayList lines, float maxLineWidth) {
        N_2.m(lines, "lines");
        // The text lines are arranged first so that the rules can be put at the very start and the
        // very end of the finished list.
        ArrayList textLineList = super.arrangeLines(lines, maxLineWidth);
        // The height is 3.2% of the width: at the base width of 1000, this rule is 32 units tall.
        TextLine headerLine = (TextLine)(new ShapedLine(maxLineWidth, 0.032F * maxLineWidth, 0.0F, LineMode.longLine));
        // Inserting at index 0 shifts every text line down one place, so the rule is drawn first.
        textLineList.add(0, headerLine);

        // The height is 8% of the width, so 80 units at a width of 1000.
        TextLine shortLine = (TextLine)(new ShapedLine(maxLineWidth, 0.08F * maxLineWidth, 0.0F, LineMode.longAndShortLine));
        textLineList.add(shortLine);
        // These two lines are made outside the parent's per-line loop, so they must be prepared
        // here, as TextLayout.arrangeLines does for each line it creates.
        headerLine.prepare();
        shortLine.prepare();

        return textLineList;
    }

    @Override
    public final StandardLine createLineOfType(StringList words, int type, float maxLineWidth, LayoutStyle currentStyle) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Every type gets a StandardLine; the type is checked but not used.
        return new StandardLine(words, maxLineWidth, currentStyle);
    }

    /** The design under its asset id, with its own fonts. */
    public SueEllenLayout(String id) {
        // Goes through the Parcel constructor, so new and restored designs set up the same way.
        this(TextDesignDefaults.parcel(id, FONT_NAMES, BanderoleTextLayer.ITEM_LISTS));
    }

    public SueEllenLayout(Parcel parcel) {
        super(parcel);
    }
}
