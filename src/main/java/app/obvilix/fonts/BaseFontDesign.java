/*
 * Base text design that draws each line over the blackBackground preset, with a random alignment
 * and a random flag per line, and makes the first line's box square when auto-sized. Its two
 * pickers are added to the inherited pool in the Parcel constructor, and the String constructor
 * chains to it. Subclasses override createLine, normalizeText or isAutoSized. arrangeLines and
 * createLine read isAutoSized to choose between setting height to width and keeping a minimum
 * height.
 */
package app.obvilix.fonts;

import app.util3.Q_2;

import kotlin.collections.CollectionsKt;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;


import app.matrix.FloatRect;

import glyphs.GlyphLine;

import app.adapters.FunctionAdapter;

import app.obvilix.style.LayoutStyle;


import app.obvilix.random.FlagPicker;
import app.obvilix.random.ObjectPicker;

import app.obvilix.line.TextLine;

import app.model.SizeValue;

import app.paths.StringList;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;

public class BaseFontDesign extends TextLayout {

    public static final List fontNamesLexendBold = Q_2.P0("imgly_font_lexend_bold");
    public static final Parcelable.Creator<BaseFontDesign> CREATOR = new TypeCreator(7);
    public static final Paint.Align[] alignments = {Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT};
    /**
     * Field initializers run before the constructor body, so this picker already exists when the
     * Parcel constructor adds it to pool.
     */
    public final ObjectPicker alignPicker = new ObjectPicker(FontSetSupplier.leftRangeSupplier);
    public final FlagPicker flagPicker = new FlagPicker(1, 1);

    /** The design under its asset id, with its own fonts. */
    public BaseFontDesign(String id) {
        this(TextDesignDefaults.parcel(id, fontNamesLexendBold));
    }

    public BaseFontDesign(Parcel parcel){
        super(parcel);
        this.pool.add(this.alignPicker);
        this.pool.add(this.flagPicker);
    }

    @Override
    public final ArrayList arrangeLines(ArrayList lines, float lineHeight) {
        // Only the first arranged line is squared, and only if there is one. An empty result comes
        // back unchanged.
        ArrayList output = super.arrangeLines(lines, lineHeight);
        TextLine firstLine = (TextLine) CollectionsKt.firstOrNull(output);
        if (firstLine != null && isAutoSized()) {
            SizeValue sizeValue = firstLine.size;
            sizeValue.height = sizeValue.width;
        }
        return output;
    }

    @Override
    public final ArrayList postProcess(ArrayList lines) {
        // Always returns a list of exactly one StringList that wraps the whole input, even when
        // lines is empty.
        return CollectionsKt.arrayListOf(new StringList[]{new StringList(1, new FunctionAdapter(lines, 24))});
    }

    @Override
    public String normalizeText(String text) {
        String lowercase = super.normalizeText(text).toLowerCase();
        return lowercase;
    }

   @Override
   public TextLine createLine(StringList text, int row, float lineHeight, LayoutStyle config) {
            ObviLixPreset preset = ObviLixPreset.blackBackground;
            Paint.Align nextAlign = (Paint.Align) this.alignPicker.pick();
            config.align = nextAlign;

            ImageSource annotationIcon = preset.image;
            FloatRect insets = FloatRect.copyOf(preset.relativeInsets);
            insets.scale(lineHeight);
            Rect renderSize = preset.capInsets;
            GlyphLine glyphLine = new GlyphLine(text, lineHeight, config, annotationIcon, insets, renderSize, false, 0.7f, 0.0f, false, 3328);
            boolean autoSized = isAutoSized();
            SizeValue sizeValue = glyphLine.size;
            // Example: with width 200, height 60 and a ratio of 0.5, the non-auto branch gives
            // max(60, 100) = 100. blackBackground's ratio is 0 through defaults bit 2, so here
            // that branch keeps any non-negative height unchanged.
            sizeValue.height = autoSized ? sizeValue.width : Math.max(sizeValue.height, sizeValue.width * preset.minimumHeightRatio);

            glyphLine.flagged = this.flagPicker.pick();
            return glyphLine;
    }

    public boolean isAutoSized() {
        // Among the classes shown, only AbrilFatfaceFont gets false here. RobotoFont separately
        // overrides this to return false.
        return !(this instanceof AbrilFatfaceFont);
    }

}
