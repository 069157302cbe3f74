/*
 * Speech-bubble design: each line is drawn over a preset picked by index from assetsFor,
 * left-aligned by default, with 0.9 line spacing and a random flag. It is never auto-sized, so the
 * inherited arrangeLines leaves the first line alone. assetsFor, defaultAlign and randomFlag are
 * the hooks subclasses override, while createLine itself is final.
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

import app.obvilix.random.FlagPicker;
import app.obvilix.random.IndexPicker;

import app.obvilix.line.TextLine;

import app.paths.StringList;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class RobotoFont extends BaseFontDesign {

    public static final List fontNamesRoboto = Q_2.Q0(new String[]{"imgly_font_roboto_black", "imgly_font_roboto_light", "imgly_font_roboto_black_italic", "imgly_font_roboto_light_italic"});
    public static final Parcelable.Creator<RobotoFont> CREATOR = new TypeCreator(9);
    public static final List robotoAssets = Q_2.Q0(new ObviLixPreset[]{ObviLixPreset.smallSpeechBubble2, ObviLixPreset.smallSpeechBubble});
    public final FlagPicker boldPicker;
    public final IndexPicker indexPicker;

    /** The design under its asset id, with its own fonts. */
    public RobotoFont(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesRoboto));
    }

    public RobotoFont(Parcel parcel) {
        super(parcel);
        this.boldPicker = new FlagPicker(1, 1);
        this.pool.add(this.boldPicker);
        this.indexPicker = new IndexPicker();
        this.pool.add(this.indexPicker);
    }

    @Override
    public final TextLine createLine(StringList text, int row, float lineHeight, LayoutStyle config) {
        // assetsFor must return a non-empty list, because the picked index goes straight into get
        // and the result is cast to ObviLixPreset.
        List assets = assetsFor(text);

        IndexPicker indexPicker = this.indexPicker;
        // The list size goes into pick, and get succeeds only for an index in 0..size-1. For
        // robotoAssets that range is 0..1.
        int pick = indexPicker.pick(assets.size());
        ObviLixPreset nextAsset = (ObviLixPreset) assets.get(pick);

        Paint.Align nextAlign = defaultAlign();
        config.align = nextAlign;


        // This is written into the caller's config, so the 0.9 line spacing stays set on that
        // LayoutStyle after this call.
        config.lineSpacing = 0.9f;

        ImageSource annotationIcon = nextAsset.image;
        FloatRect insets = FloatRect.copyOf(nextAsset.relativeInsets);
        insets.scale(lineHeight);
        Rect renderSize = nextAsset.capInsets;

        // Here the ratio becomes a length: smallSpeechBubble gives 0.7 × lineHeight, e.g. 28 for a
        // 40 line, and smallSpeechBubble2 gives 0.
        GlyphLineBase glyphLine = new GlyphLine(text, lineHeight, config, annotationIcon, insets, renderSize, nextAsset.sizeToFitContent, 1.0f, nextAsset.minimumHeightRatio * lineHeight, true, 128);

        glyphLine.flagged = randomFlag();
        return glyphLine;
    }

    @Override
    public final boolean isAutoSized() {
        return false;
    }

    public Paint.Align defaultAlign() {
        return Paint.Align.LEFT;
    }

    public boolean randomFlag() {
        return this.boldPicker.pick();
    }

    public List assetsFor(StringList str) {
        return robotoAssets;
    }
}
