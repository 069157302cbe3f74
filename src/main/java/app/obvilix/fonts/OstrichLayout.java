/*
 * A banner design that draws one font per layout call from three Ostrich Sans weights and uses
 * that font for every line. Each line is a plain StandardLine. The chosen font is held in a field
 * that the parcel does not carry, so each construction path sets it separately.
 */
package app.obvilix.fonts;

import app.util3.PlatformUtils;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.LayoutResult;
import app.paths.StringList;
import app.sticker.config.FontSpec;
import app.obvilix.style.LayoutStyle;
import kotlin.jvm.internal.Intrinsics;
import app.obvilix.line.StandardLine;

import java.util.List;

public final class OstrichLayout extends BanderoleTextLayer {
    public static final List FONT_NAMES;
    public static final Parcelable.Creator<OstrichLayout> CREATOR;
    /**
     * This field is set by layout() before any line is arranged. It is not written to or read from
     * the parcel.
     */
    public FontSpec font;

    @Override
    public final FontSpec pickFont(int lineIndex, StringList line) {
        // Ignores the line index and the words, so all lines of one layout share a single font.
        return this.font;
    }

    @Override
    public final LayoutResult layout(String text) {
        // The draw happens before super.layout because arrangeLines calls pickFont during that
        // call. Because of this, every layout call can switch the font.
        this.font = (FontSpec) this.fontPicker.next();
        return super.layout(text);
    }

    static {
        FONT_NAMES = PlatformUtils.listOfElements(new String[]{"imgly_font_ostrich_sans_heavy", "imgly_font_ostrich_sans_bold", "imgly_font_ostrich_sans_black"});

        // TypeCreator case 1 sets font to SYSTEM_FONT after restoring, because this constructor
        // leaves the field unset.
        CREATOR = new TypeCreator(1);
    }


    @Override
    public final StandardLine createLineOfType(StringList words, int type, float maxLineWidth, LayoutStyle currentStyle) {
        // The type argument is checked but plays no part in choosing the line: every type yields a
        // StandardLine.
        Intrinsics.checkNotNullParameter(type, "type");
        return new StandardLine(words, maxLineWidth, currentStyle);
    }


    /** The design under its asset id, with its own fonts. */
    public OstrichLayout(String id) {
        this(TextDesignDefaults.parcel(id, FONT_NAMES, BanderoleTextLayer.ITEM_LISTS));
        // It starts with the system font, as a restored one does.
        this.font = FontSpec.SYSTEM_FONT;
    }

    /**
     * The font field stays at its Java default here; TypeCreator assigns it right after calling
     * this.
     */
    public OstrichLayout(Parcel parcel) {
        super(parcel);
    }
}
