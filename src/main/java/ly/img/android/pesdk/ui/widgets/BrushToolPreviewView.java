/*
 * Draws a preview stroke for the current brush settings. rebuildBrush puts a fixed zig-zag curve
 * into a Painting, wraps the stroke in a StrokeRenderer bound to the padded relativeContext, and
 * tints the view's hardware layer with the brush colour. onDraw walks the renderer's path and
 * stamps the brush bitmap at even intervals. onSizeChanged creates the context and then rebuilds,
 * while the setters only store values, so changes show after the next rebuildBrush.
 */
package ly.img.android.pesdk.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brush.BrushStamp;
import brush.StrokeRenderer;
import geometry.RectFactory;
import painting.BrushSettings;
import painting.Painting;
import painting.Stroke;
import ly.img.android.pesdk.utils.RelativeContext;

public class BrushToolPreviewView extends RecyclerView {
  /**
   * Holds the preview curve's points and builds the stroke from them.
   */
  public final Painting hardnessCurve;
  /**
   * Measured in units of the context's baseSize: onDraw multiplies it by baseSize to get the stamp
   * step in pixels.
   */
  public double brushSize = 0.05000000074505806;
  public float brushHardness = 1f;
  public int brushColor = 0xffffffff;
  public StrokeRenderer strokeRenderer;
  public RelativeContext relativeContext;

  public BrushToolPreviewView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    hardnessCurve = new Painting();
    setWillNotDraw(false);
  }

  public final void rebuildBrush() {
    BrushSettings brush = new BrushSettings(brushSize, brushHardness, brushColor);
    Painting p = hardnessCurve;
    // Clearing first keeps repeated rebuilds from adding to the old curve.
    p.points.clear();
    Stroke brushStroke = p.createStroke(brush);
    // Four points in relative coordinates trace a zig-zag from the left edge to the right.
    p.addPoint(0, 0f);
    p.addPoint(1 / 4f, 1f);
    p.addPoint(2 / 4f, 0f);
    p.addPoint(1f, 1f);
    p.finish();
    // Before the first size change relativeContext is null, but rebuildBrush is only called after
    // it is set.
    strokeRenderer = new StrokeRenderer(brushStroke, relativeContext);

    Stroke stroke = strokeRenderer.stroke;
    BrushSettings strokeBrush;
    int color;
    if (stroke != null && (strokeBrush = stroke.brush) != null) {
      color = strokeBrush.color;
    } else {
      color = 0xffffffff;
    }
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // tints the whole layer with the brush color
    paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
        0, 0, 0, 0, Color.red(color),
        0, 0, 0, 0, Color.green(color),
        0, 0, 0, 0, Color.blue(color),
        0, 0, 0, 1, 0
    }));
    // The brush alpha is then applied over the whole layer; for example, alpha 128 draws the
    // preview at about half opacity.
    paint.setAlpha(Color.alpha(color));
    // A hardware layer applies the filter once to the finished layer rather than to each stamp.
    setLayerType(View.LAYER_TYPE_HARDWARE, paint);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    StrokeRenderer strokeRenderer = this.strokeRenderer;
    if (strokeRenderer != null) {
      synchronized (strokeRenderer) {
        strokeRenderer.updatePath();
        float length = strokeRenderer.pathMeasure.getLength();
        RelativeContext context = strokeRenderer.relativeContext;
        if (context == null) {
          throw new RuntimeException("call setChunk(...) before use");
        }
        BrushStamp stamp = strokeRenderer.stamp;
        if (stamp == null) {
          throw new RuntimeException("call setChunk(...) before use");
        }
        Stroke stroke = strokeRenderer.stroke;
        if (stroke == null) {
          throw new RuntimeException("call setChunk(...) before use");
        }
        // distance along the path between two stamps
        double step = Math.max(stroke.brush.size, 1.0 / context.baseSize) * context.baseSize;
        for (float distance = 0.0F; distance < length; distance += (float) step) {
          float[] position = strokeRenderer.position;
          float[] tangent = strokeRenderer.tangent;
          strokeRenderer.pathMeasure.getPosTan(distance, position, tangent);
          float[] point = strokeRenderer.position;
          // Converts the path point to coordinates relative to the renderer's context, then maps
          // them into the stamp's own context minus its offset.
          double relativeX = (point[0] - context.left) / context.width;
          double relativeY = (point[1] - context.top) / context.height;
          Bitmap bitmap = (Bitmap) stamp.bitmap.getValue();
          RelativeContext stampContext = stamp.relativeContext;
          canvas.drawBitmap(bitmap, (float) (relativeX * stampContext.width + stampContext.left - stamp.offsetX), (float) (relativeY * stampContext.height + stampContext.top - stamp.offsetY), stamp.paint);
        }
        // Detaches the path from the measure once drawing finishes.
        strokeRenderer.pathMeasure.setPath(null, false);
      }
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Example: density 2 with size 0.05 gives ceil(20.05), which is 21 px of padding on each side.
    int padding = (int) Math.ceil(brushSize + getResources().getDisplayMetrics().density * 10.0F);
    relativeContext = new RelativeContext(
        RectFactory.create(
            padding, padding,
            w - padding, h - padding
        )
    );
    // Rebuilds so the renderer uses the new context.
    rebuildBrush();
  }

  public void setSize(double brushSize) {
    // Only stores the size; it affects the preview at the next rebuildBrush.
    this.brushSize = brushSize;
  }

  public void setHardness(float brushHardness) {
    this.brushHardness = brushHardness;
  }

  public void setColor(int brushColor) {
    this.brushColor = brushColor;
  }

  public RelativeContext getRelativeContext() {
    return relativeContext;
  }
}
