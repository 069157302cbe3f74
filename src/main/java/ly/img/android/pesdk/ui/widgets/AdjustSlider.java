/*
 * Draws a horizontal ruler of tick marks behind a centred text label showing the current value,
 * and lets a horizontal drag change that value. Ticks are drawn into an offscreen layer, faded
 * toward both edges by a gradient and cut away under the label before the text is drawn on top.
 * onSizeChanged sets the bounds and fade shader that drawing depends on. Each drag step is
 * measured from the value saved at gesture start, clamped to min..max, and written to the
 * transform rotation through the listener.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import app.matrix.FloatRect;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;

import androidx.appcompat.widget.AppCompatTextView;

public class AdjustSlider extends AppCompatTextView {
  /**
   * Distance in dp between two adjacent integer ticks, so one unit of value equals 10 dp of drag
   * or scroll.
   */
  public static final float tickSpacing = 5 * 2;
  /**
   * Static, so every constructed slider overwrites the shared colour from its theme attribute.
   */
  public static int indicatorColor = 0x99ffffff;
  public final RectF bounds = new RectF();
  public final Paint tickPaint;
  public final Paint clearPaint;
  public final Paint fadePaint;
  public final RectF textBounds = new RectF();
  public float value = 0;
  public float max = 360;
  public float min = -360;
  public float startValue = 0;
  public ValueChangeListener changeListener;
  public float density = 1;

  public AdjustSlider(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    TypedArray a = context.obtainStyledAttributes(
        0,
        new int[]{2130969452}
    );
    // The default -1 is opaque white as an ARGB int.
    indicatorColor = a.getColor(0, -1);
    a.recycle();

    tickPaint = new Paint();
    tickPaint.setStyle(Paint.Style.FILL);
    tickPaint.setColor(indicatorColor);
    tickPaint.setStrokeWidth(2);

    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);
    // DST_IN with a transparent colour leaves zero alpha wherever it is drawn, erasing ticks under
    // the label.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

    fadePaint = new Paint();
    // DST_IN with the gradient shader multiplies the layer's alpha by the gradient's, so ticks
    // fade out toward the edges.
    fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

    density = getResources().getDisplayMetrics().density;
    setGravity(Gravity.CENTER);

    updateLabel();
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {
    RectF bounds = this.bounds;
    // The separate layer keeps both DST_IN passes confined to the ticks, leaving whatever is
    // behind the view untouched.
    canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);

    float centerY = bounds.centerY();
    float width = bounds.width();
    float value = this.value;

    float tickWidth = 2f * density;
    FloatRect r = FloatRect.obtain(0, 0, tickWidth, tickWidth);
    float w = tickSpacing * density;
    // Number of value units visible on each half of the width. Example: width 300 px at density 2
    // gives w = 20 px and diff = 7.5; with value 3.2, floor = -4.3, start = -5 and end = 11.
    float diff = width / w / 2f;
    float floor = value - diff;
    int start = (int) Math.floor(floor);
    int end = (int) Math.ceil(value + diff);

    for (int i = start; i < end; i++) {
      if (i < min || i > max) {
        continue;
      }
      // Places tick i so that the current value lands at mid-width: in the example, x for value
      // 3.2 is (3.2 + 4.3) * 20 = 150 px, and tick 0 sits at 86 px.
      float x = (float) (i - floor) * w;
      Paint p = tickPaint;
      // The zero tick is drawn 6 dp tall instead of 2 dp so the neutral position stands out.
      if (i == 0) {
        float h = 3f * density;
        FloatRect lineRect = FloatRect.obtain(x, centerY - h, x + tickWidth, centerY + h);
        canvas.drawRect(lineRect, p);
        lineRect.recycle();
      } else {
        r.offsetTo(x, centerY - (1f * density));
        canvas.drawRect(r, p);
      }
    }

    r.recycle();

    // The fade must run before the label cut-out, and both must run before restore composites the
    // layer.
    canvas.drawRect(bounds, fadePaint);
    canvas.drawRect(textBounds, clearPaint);

    canvas.restore();
    // The text is drawn after restore, so the DST_IN passes never touch it.
    super.dispatchDraw(canvas);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    bounds.set(0, 0, w, h);
    // The label rectangle is centred on bounds, so it has to be recomputed whenever the size
    // changes.
    updateLabel();

    // Opaque only at the centre and transparent at both ends, so the fade reaches full strength at
    // the edges.
    Shader shader = new LinearGradient(
        0, 0, w, 0,
        new int[]{
            0x00000000,
            0xff000000,
            0x00000000
        },
        new float[]{0f, 0.5f, 1f},
        Shader.TileMode.CLAMP
    );
    fadePaint.setShader(shader);
    invalidate();
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    super.onTouchEvent(event);

    TouchGesture g = TouchGesture.obtain(event, TouchGesture.matrixScratch, false);
    // At the start of a gesture only the current value is saved; later events move relative to it.
    if (g.needsReset) {
      startValue = value;
    } else {
      TransformDiff t = g.obtainTransformDiff();
      float width = tickSpacing * density;

      // Dragging right lowers the value by one unit per tick spacing. Example: at density 2, a 40
      // px drag to the right turns a start value of 5 into 3.
      applyValue(startValue - t.xDiff / width);

      t.recycle();
    }
    g.recycle();

    return true;
  }

  public final void applyValue(float v) {
    // Clamps before storing, so value always stays within min..max at the time of the call.
    v = Math.max(Math.min(v, max), min);
    value = v;
    updateLabel();
    invalidate();
    ValueChangeListener listener = changeListener;
    if (listener != null) {
      float current = value;
      // the value is negated while the transform is flipped
      TransformSettings settings = ((TransformToolPanel) listener).transformSettings;
      // The slider gives the fine rotation within the current quarter turn (the orientation
      // offset that TransformToolPanel shows on it).
      if (settings.isHorizontalFlippedValue()) {
        settings.setRotation(settings.getOrientationRotationValue() - current);
      } else {
        settings.setRotation(settings.getOrientationRotationValue() + current);
      }
    }
  }

  public final void updateLabel() {
    // The int cast truncates toward zero to one decimal, and rounding an int changes nothing.
    // Example: 12.37 becomes 123 and is shown as "12.3"; 5.0 becomes 50 and is shown as "5".
    int l = (int) (value * 10f);
    l = Math.round(l);
    String text = "" + ((l % 10f == 0) ? (int) (l / 10f) : (l / 10f));
    setText(text);
    float w = getPaint().measureText(text);
    Paint.FontMetrics f = getPaint().getFontMetrics();
    float h = f.bottom - f.top;
    RectF b = bounds;
    float cx = b.centerX();
    float halfWidth = w / 2f;
    float cy = b.centerY();
    float halfHeight = h / 2f;
    float right = b.centerX() + halfWidth;
    float bottom = b.centerY() + halfHeight;
    // Before the first size change the bounds are empty, so the rectangle is centred on 0,0.
    textBounds.set(cx - halfWidth, cy - halfHeight, right, bottom);
  }

  public void setValue(float value) {
    // Goes through the same clamping, redraw and rotation update as dragging.
    applyValue(value);
  }

  public float getMax() {
    return max;
  }

  public void setMax(float max) {
    // Only stores the limit; the next applyValue clamps against it.
    this.max = max;
  }

  public float getMin() {
    return min;
  }

  public void setMin(float min) {
    this.min = min;
  }

  public void setChangeListener(ValueChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  public float getValue() {
    return value;
  }
}
