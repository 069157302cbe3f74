/*
 * Uppercase text design whose arranged lines are framed by two shaped decoration lines, one
 * inserted before the first text line and one appended after the last. Text lines are plain
 * StandardLines with negative letter spacing. normalizeText uppercases TextLayout's result
 * directly, with no lowercasing step in between.
 */
package app.obvilix.fonts;

import app.util3.Q_2;

import android.os.Parcel;
import android.os.Parcelable;


import app.line.ShapedLine;
import app.line.LineMode;

import app.obvilix.style.LayoutStyle;

import app.obvilix.random.ObjectPicker;

import app.obvilix.line.StandardLine;
import app.obvilix.line.TextLine;

import app.paths.StringList;

import java.util.ArrayList;
import java.util.List;

public final class UppercaseOutfitFont extends TextLayout {

    public static final List fontNamesOutfit = Q_2.P0("imgly_font_outfit_bold");
    public static final Parcelable.Creator<UppercaseOutfitFont> CREATOR = new TypeCreator(13);
    public ObjectPicker lineStylePicker;

    /** The design under its asset id, with its own fonts. */
    public UppercaseOutfitFont(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesOutfit));
        // Indented, with its decoration lines' style picker, as a restored one is set up.
        lineSpacing = 0.008333334F;
        padding.set(0.1F, 0.0F, 0.0F, 0.0F);
        lineStylePicker = new ObjectPicker(IndentedFontSupplier.INSTANCE);
        pool.add(lineStylePicker);
    }

    public UppercaseOutfitFont(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final ArrayList arrangeLines(ArrayList lines, float lineHeight) {
        ArrayList arrayList = super.arrangeLines(lines, lineHeight);
        // The two separate picks let the top and bottom decorations get different styles. Each
        // decoration line is prepared before it enters the list.
        LineMode decorationStyle = (LineMode) this.lineStylePicker.pick();
        LineMode decorationStyle2 = (LineMode) this.lineStylePicker.pick();
        TextLine decorationLine = new ShapedLine(lineHeight, 30.0f, -0.1f, decorationStyle);
        decorationLine.prepare();
        TextLine decorationLine2 = new ShapedLine(lineHeight, 30.0f, -0.1f, decorationStyle2);
        decorationLine2.prepare();
        // Inserting at 0 shifts every text line down by one. Three text lines give five entries,
        // with the text at indexes 1 to 3.
        arrayList.add(0, decorationLine);
        arrayList.add(decorationLine2);
        return arrayList;
    }

    @Override
    public final String normalizeText(String text) {
        return super.normalizeText(text).toUpperCase();
    }

    @Override
    public final TextLine createLine(StringList text, int row, float lineHeight, LayoutStyle config) {
        TextLine line = new StandardLine(text, lineHeight, config);
        // Set on every line after construction, so it applies to each row alike. The row argument
        // is not used.
        line.letterSpacing = -0.1f;
        return line;
    }
}
