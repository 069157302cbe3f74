/*
 * A BaseFontDesign variant that always renders uppercase text. Each line is a plain glyph line
 * with no background image, zero insets and no cap insets. Alignment still comes from the
 * inherited alignPicker, while the line's visible and flagged fields are both forced off.
 * isAutoSized returns false for this class, so the inherited arrangeLines leaves the first line's
 * height alone.
 */
package app.obvilix.fonts;

import app.util3.Q_2;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;


import app.matrix.FloatRect;

import glyphs.GlyphLine;
import glyphs.GlyphLineBase;

import app.obvilix.style.LayoutStyle;

import app.obvilix.line.TextLine;

import app.paths.StringList;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class AbrilFatfaceFont extends BaseFontDesign {

    public static final List fontNamesAbrilFatface = Q_2.P0("imgly_font_abril_fatface_regular");
    public static final Parcelable.Creator<AbrilFatfaceFont> CREATOR = new TypeCreator(11);

    /** The design under its asset id, with its own fonts. */
    public AbrilFatfaceFont(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesAbrilFatface));
    }

    public AbrilFatfaceFont (Parcel parcel){
        super(parcel);
    }

    @Override
    public final String normalizeText(String text) {
        // The base class lowercases first, so the result ends up uppercase either way: "Hi"
        // becomes "hi" and then "HI".
        return super.normalizeText(text).toUpperCase();
    }

    @Override
    public final TextLine createLine(StringList text, int row, float lineHeight, LayoutStyle config) {
        // The pick is written into the caller's LayoutStyle, so the chosen alignment stays set on
        // config after this call returns.
        Paint.Align nextAlign = (Paint.Align) this.alignPicker.pick();
        config.align = nextAlign;

        FloatRect floatRect = FloatRect.of(0.0f, 0.0f, 0.0f, 0.0f);
        GlyphLineBase glyphLine = new GlyphLine(text, lineHeight, config, (ImageSource) null, floatRect, (Rect) null, true, 0.0f, 0.0f, false, 3616);
        glyphLine.visible = false;
        glyphLine.flagged = false;
        return glyphLine;
    }
}
