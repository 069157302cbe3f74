package textinput;

import android.graphics.Paint;

/**
 * The text panels' line measure: a paint set to the text field's typeface and size, and its font
 * metrics, read once and kept for the line-count calculation.
 */
public final class TextMeasure {
    public final Paint paint = new Paint();
    public Paint.FontMetrics fontMetrics;
}
