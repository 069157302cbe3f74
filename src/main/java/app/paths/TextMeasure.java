/*
 * Measures the outline bounds of a string in one typeface. A TextPaint and a Path are created
 * lazily and reused. Each measurement sets size and alignment on the paint, writes the string's
 * glyph outline into the path, and reads the path's bounds into a rectangle.
 */
package app.paths;

import kotlin.LazyKt;
import app.imaging.ImageTask;
import kotlin.Lazy;
import app.matrix.FloatRect;
import app.sticker.config.FontSpec;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextMeasure {
    public final Typeface typeface;
    public final Lazy pathCache;
    public final Lazy paintCache;

    /**
     * Takes the typeface from the font spec; the spec must be non-null and must return a non-null
     * typeface.
     */
    public TextMeasure(FontSpec fontSpec) {
        this(typefaceOf(fontSpec));
    }

    // Checks the font and its typeface before they reach the Typeface constructor.
    private static Typeface typefaceOf(FontSpec font) {
        Intrinsics.checkNotNullParameter(font, "font");
        Typeface typeface = font.getTypeface();
        Intrinsics.checkNotNullExpressionValue(typeface, "font.typeface");
        return typeface;
    }

    /**
     * Only stores the typeface and sets up the two lazy values; nothing is built until the first
     * measurement.
     */
    public TextMeasure(Typeface typeface) {
        this.typeface = typeface;
        // Each lazy value is computed on first access and then returns the same object, so every
        // measurement shares one path and one paint.
        this.pathCache = LazyKt.lazy(PathFactory.INSTANCE);
        this.paintCache = LazyKt.lazy(new ImageTask(this, 27));
    }

    /**
     * Bits of defaults: 4 takes a rect from FloatRect.obtain(), 8 sets normalize to 1,
     * and 16 forces LEFT alignment. Without bit 4 the rect stays null and the check below throws.
     */
    public static FloatRect measure$default(TextMeasure textMeasure, String str, float textSize, Paint.Align align, int defaults) {
        FloatRect destinationRect = null;
        float normalize = 0.0f;
        if ((defaults & 4) != 0) {
            destinationRect = FloatRect.obtain();
            Intrinsics.checkNotNullExpressionValue(destinationRect, "obtain()");
        }
        if ((defaults & 8) != 0) {
            normalize = 1.0f;
        }
        if ((defaults & 16) != 0) {
            align = Paint.Align.LEFT;
        }
        // Throws NullPointerException for a null textMeasure before any work is done.
        textMeasure.getClass();
        Intrinsics.checkNotNullParameter(str, "str");
        Intrinsics.checkNotNullParameter(destinationRect, "destinationRect");
        Intrinsics.checkNotNullParameter(align, "alignment");
        TextPaint textPaint = (TextPaint) textMeasure.paintCache.getValue();
        // The shared paint keeps this size and alignment after the call returns, until the next
        // call overwrites them.
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(align);
        // Replaces the shared path with the outline placed at origin (0, 0) on the baseline, so
        // the parts above the baseline have negative y in the bounds.
        textPaint.getTextPath(str, 0, str.length(), 0.0f, 0.0f, (Path) textMeasure.pathCache.getValue());
        ((Path) textMeasure.pathCache.getValue()).computeBounds(destinationRect, true);
        // With a factor of 1 the exact bounds are returned; otherwise the height is rescaled with
        // top kept fixed, and then normalize(1) is called on the rectangle.
        if (!(normalize == 1.0f)) {
            float height = destinationRect.height() * normalize;
            destinationRect.bottom = destinationRect.top + height;
            destinationRect.normalize(1);
        }
        // The returned rectangle is the one obtained in this call, filled in place.
        return destinationRect;
    }

    /** {@link #measure$default} under the split layout's name. */
    public static FloatRect measure(TextMeasure textMeasure, String str, float textSize, Paint.Align align, int defaults) {
        // Passes every argument through unchanged, the default bits included.
        return measure$default(textMeasure, str, textSize, align, defaults);
    }
}
