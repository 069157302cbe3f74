/*
 * A BaseFontDesign variant that draws each line centered over a preset chosen by its own picker,
 * with the line box forced square. The base constructor adds alignPicker and flagPicker to the
 * inherited pool first, then this constructor adds the preset picker and a second flag picker, so
 * the pool receives four pickers in that order. createLine ignores the row index and never calls
 * the inherited alignPicker or flagPicker.
 */
package app.obvilix.fonts;

import app.util3.Q_2;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;


import app.matrix.FloatRect;

import glyphs.GlyphLine;

import app.obvilix.style.LayoutStyle;

import app.obvilix.random.FlagPicker;
import app.obvilix.random.PresetPicker;

import app.obvilix.line.TextLine;

import app.model.SizeValue;

import app.paths.StringList;

import java.util.List;

import kotlin.Unit;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public final class OutfitBoldFont extends BaseFontDesign {

    public static final List fontNamesOutfitBold = Q_2.P0("imgly_font_outfit_bold");
    public static final Parcelable.Creator<OutfitBoldFont> CREATOR = new TypeCreator(8);
    public static final List badgeAssets = Q_2.Q0(new ObviLixPreset[]{ObviLixPreset.badge1, ObviLixPreset.badge2, ObviLixPreset.badge3, ObviLixPreset.badge4});
    public final PresetPicker assetPicker;
    public final FlagPicker flagPicker2;

    /** The design under its asset id, with its own fonts. */
    public OutfitBoldFont(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesOutfitBold));
    }

    public OutfitBoldFont(Parcel parcel) {
        super(parcel);
        this.assetPicker = new PresetPicker(FontSetSupplier.rightRangeSupplier);
        this.pool.add(this.assetPicker);
        this.flagPicker2 = new FlagPicker(1, 1);
        this.pool.add(this.flagPicker2);
    }

    @Override
    public final TextLine createLine(StringList text, int row, float lineHeight, LayoutStyle config) {

        // The picked value is cast to ObviLixPreset, so the supplier must yield presets.
        ObviLixPreset nextAsset = (ObviLixPreset) this.assetPicker.pick();
        // Alignment is always CENTER and is still written into the caller's config, overriding
        // whatever that LayoutStyle held.
        Paint.Align nextAlign = Paint.Align.CENTER;
        config.align = nextAlign;
        Unit unit = Unit.INSTANCE;

        ImageSource annotationIcon = nextAsset.image;
        // The result of copyOf is what gets scaled by lineHeight, not the preset's own
        // relativeInsets, which every line that picks this preset reads.
        FloatRect insets = FloatRect.copyOf(nextAsset.relativeInsets);
        insets.scale(lineHeight);
        Rect renderSize = nextAsset.capInsets;

        GlyphLine glyphLine = new GlyphLine(text, lineHeight, config, annotationIcon, insets, renderSize, false, 0.9f, 0.0f, false, 3456);
        SizeValue size = glyphLine.size;
        size.height = size.width;

        glyphLine.flagged = this.flagPicker2.pick();
        return glyphLine;
    }
}
