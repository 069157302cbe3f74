/*
 * Draws the view's text as a filled glyph path centered in the view, instead of through normal
 * text layout. Characters outside Unicode letters, numbers, punctuation and separators are
 * stripped, and when nothing is left, a string from resources is drawn. The filtered string is
 * cached against the last text seen, so the regex runs only when the text changes.
 */
package ly.img.android.pesdk.ui.model;

import app.matrix.FloatRect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;

import strings.StringUtils;

import java.util.Objects;
import java.util.regex.Pattern;

import widget.CompatTextView;

public class FontStyleTextView extends CompatTextView
{
    /**
     * Reused on every draw to hold the bounds of the current text path.
     */
    public final FloatRect drawBounds;
    public final String defaultText;
    public final String textRegex;
    public final TextPaint drawPaint;
    public final Path drawPath;
    public String cachedResult;
    public CharSequence cachedText;

    public FontStyleTextView(final Context context, final AttributeSet set) {
        super(context, set, 0);
        this.setIncludeFontPadding(false);
        // API levels below 28 get the software layer.
        if (Build.VERSION.SDK_INT < 28) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        } else {
            this.setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        this.drawBounds = FloatRect.obtain();
        this.defaultText = this.getResources().getText(2131887030).toString();
        // Matches any single character outside those four Unicode categories; draw replaces each
        // match with nothing, so a symbol such as © disappears.
        this.textRegex = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]";
        TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        this.drawPaint = textPaint;
        this.drawPath = new Path();
        this.cachedResult = "";
    }

    @Override
    public final void draw(final Canvas canvas) {
        // The text path is built at ten times the size and scaled back down when drawn
        this.drawPaint.setColor(this.getTextColors().getColorForState(
                this.getDrawableState(),
                this.getTextColors().getDefaultColor()));
        this.drawPaint.setTypeface(this.getTypeface());
        this.drawPaint.setTextSize(this.getTextSize() * 10);
        CharSequence text = this.getText();

        String shownText;
        // Objects.equals compares the new text with the last one, so the filter reruns only on
        // change; the first draw always runs it because cachedText starts null.
        if (!Objects.equals(text, this.cachedText)) {
            String filtered = Pattern.compile(this.textRegex).matcher(text).replaceAll("");
            this.cachedText = text;
            this.cachedResult = filtered;
            shownText = filtered;
        } else {
            shownText = this.cachedResult;
        }

        // An empty filtered result falls through to defaultText.
        if (StringUtils.isEmpty(shownText)) {
            shownText = null;
        }
        if (shownText == null) {
            shownText = this.defaultText;
        }

        this.drawPaint.getTextPath(shownText, 0, shownText.length(), 0.0f, 0.0f, this.drawPath);
        this.drawPath.computeBounds(this.drawBounds, false);
        // With a view 100 wide and path bounds starting at left 5 and spanning 300, x shifts by -5
        // + (100 - 300) / 2 = -105, so the bounds' midpoint 155 lands on 50, the center the 0.1
        // scale pivots around.
        canvas.scale(0.1f, 0.1f, this.getWidth() / 2.0f, this.getHeight() / 2.0f);
        canvas.translate(
                (-this.drawBounds.left) + ((float) this.getWidth() - this.drawBounds.width()) / 2.0f,
                (-this.drawBounds.top) + ((float) this.getHeight() - this.drawBounds.height()) / 2.0f);
        // super.draw is not called, so only this path is rendered.
        canvas.drawPath(this.drawPath, this.drawPaint);
    }

    public final FloatRect getDrawBounds() {
        return drawBounds;
    }

    @Override
    public final void setLayerType(final int layerType, final Paint paint) {
        super.setLayerType(layerType, paint);
    }

    public final String getCachedResult() {
        return cachedResult;
    }

    public final CharSequence getCachedText() {
        return cachedText;
    }

    public final String getDefaultText() {
        return defaultText;
    }

    public final TextPaint getDrawPaint() {
        return drawPaint;
    }

    public final Path getDrawPath() {
        return drawPath;
    }

    public final String getTextRegex() {
        return textRegex;
    }

    public final void setCachedResult(String s) {
        cachedResult = s;
    }

    public final void setCachedText(CharSequence sequence) {
        cachedText = sequence;
    }
}
