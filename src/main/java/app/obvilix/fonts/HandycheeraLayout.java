/*
 * A two-font banner design that alternates its fonts line by line, lays text out with tight line
 * spacing and no padding, and keeps fewer lines than its parent estimates. Its constructors build
 * it from an asset id plus its own font list, and both routes run through the Parcel constructor,
 * which clears the padding. Line creation switches to a script-font word list when the line's font
 * has one of two specific ids.
 */
package app.obvilix.fonts;

import app.util3.PlatformUtils;

import app.util3.N_2;

import android.os.Parcel;
import android.os.Parcelable;


import app.model.FontType;
import app.model.LayoutResult;
import app.paths.StringList;
import app.sticker.config.FontSpec;
import app.obvilix.style.LayoutStyle;
import app.obvilix.line.StandardLine;
import app.obvilix.line.TextLine;


import java.util.List;

public class HandycheeraLayout extends BanderoleTextLayer {
    public static final List FONT_NAMES;
    public static final List FONT_TYPES;
    public static final Parcelable.Creator<HandycheeraLayout> CREATOR;

    @Override
    public final FontSpec pickFont(int lineIndex, StringList line) {
        return this.getFonts()[lineIndex % this.getFonts().length];
    }

    @Override
    public final LayoutResult layout(String text) {
        // This is set before delegating because TextLayout copies this.lineSpacing into the
        // LayoutResult it returns.
        lineSpacing = 0.033333335F;
        return super.layout(text);
    }

    @Override
    public final int maxLines(StringList stringList) {
        // Allows one line per five characters, with a minimum of one: a text length of 12 gives 2
        // lines, and a length of 3 gives 1.
        return Math.max(stringList.textLength() / 5, 1);
    }

    @Override
    public final int estimateLines(StringList stringList) {
        // Scales the parent's estimate by 0.7, truncates it, and keeps at least one line. A parent
        // estimate of 5 gives 3.5, which truncates to 3.
        return Math.max((int)((float)super.estimateLines(stringList) * 0.7F), 1);
    }

    @Override
    public TextLine createLine(StringList words, int index, float maxLineWidth, LayoutStyle currentStyle) {
        String id = currentStyle.font.getId();
        // Only these two font ids get the words converted by forScriptFont. Every other font gets
        // the words unchanged.
        StringList lineWords = N_2.f(id, "imgly_font_handycheera_regular") || N_2.f(id, "imgly_font_allison_regular")
                ? words.forScriptFont()
                : words;
        return (TextLine)(new StandardLine(lineWords, maxLineWidth, currentStyle));
    }

    static {
        // These two lists are parallel by index: the first name is PRIMARY and the second is
        // SECONDARY. Both are passed to TextDesignDefaults.parcel by the id constructor.
        FONT_NAMES = PlatformUtils.listOfElements(new String[]{"imgly_font_handycheera_regular", "imgly_font_rasa_regular"});
        FONT_TYPES = PlatformUtils.listOfElements(new FontType[]{FontType.PRIMARY, FontType.SECONDARY});

        // Index 3 must match the HandycheeraLayout case in both switches of TypeCreator.
        CREATOR = new TypeCreator(3);
    }

    /** The design under its asset id, with its own fonts. */
    public HandycheeraLayout(String id) {
        // Builds a Parcel from the id and this design's font lists, then hands it to the Parcel
        // constructor, so a new design and a restored one share one setup path.
        this(TextDesignDefaults.parcel(id, FONT_NAMES, FONT_TYPES));
    }

    public HandycheeraLayout(Parcel parcel) {
        super(parcel);
        N_2.m(parcel, "parcel");

        // Padding is cleared after super() has set it, so it ends up zero whether the object was
        // created from an id or restored from a parcel.
        padding.set(0.0F, 0.0F, 0.0F, 0.0F);
    }
}
