/*
 * Draws and drives a color-picker magnifier. Touch input moves a point held in ColorPipetteState,
 * clamped to the transformed crop rectangle. onDrawUI paints several parts around that point: a
 * disc in the state's color, the state's source bitmap masked into an inner circle, two contrast
 * rings and a small cross. The shared state supplies the point, the color, the pending color and
 * the bitmap, which is read under the state's colorLock; every motion event also sets the state's
 * firstRun flag. Ring and cross colors come from isLightColor, which keeps a sticky light/dark
 * choice in isLightBackground across calls.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import app.matrix.FloatRect;
import app.settings.StateHandler;
import kotlin.ranges.RangesKt;

import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.base.UiLayerBase;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;

public final class ColorPipetteLayer extends UiLayerBase {
   public final ColorPipetteState state;
   /**
    * Reused by every getCropRect call, so a rect returned earlier is overwritten by the next call.
    */
   public final FloatRect cropRect = FloatRect.obtain();
   public final Paint bitmapPaint = new Paint();
   public final Paint maskPaint = new Paint();
   public final Paint whiteCirclePaint = new Paint();
   public final Paint fillPaint = new Paint();
   public final Paint crossPaint = new Paint();
   public final Paint ringPaint = new Paint();
   /**
    * Time of the last reset event; a tap arriving less than 150 ms after it jumps the point
    * instead of dragging it.
    */
   public long lastTouchTime;
   /**
    * Drag origin: the point at the last reset plus every clamping correction made since, so drag
    * diffs are added to this rather than to the current point.
    */
   public float offsetX;
   public float offsetY;
   /**
    * Remembered answer of isLightColor; it only changes when luminance rises above 0.7 or falls
    * below 0.3.
    */
   public boolean isLightBackground;

   @Override
   public final boolean isRelativeToCrop() {
      return false;
   }

   @Override
   public final boolean doRespondOnClick(TouchGesture event) {
      return false;
   }

   @Override
   public final void setImageRect(Rect rect) {
   }

   /**
    * Maps the show state's region through the layer transformation, pulls right and bottom in by
    * one pixel, then rounds all four edges. Example: right 1080.4 becomes 1079.4, then 1079.
    */
   public final FloatRect getCropRect() {
      this.getShowState().applyTransform(this.cropRect, this.transformation);
      FloatRect rect = this.cropRect;
      rect.setBottom(rect.bottom - 1.0F);
      rect.setRight(rect.right - 1.0F);
      rect.left = (float)Math.round(rect.left);
      rect.top = (float)Math.round(rect.top);
      rect.right = (float)Math.round(rect.right);
      rect.bottom = (float)Math.round(rect.bottom);
      return rect;
   }

   /**
    * Recomputes the color on every call, which also runs the hysteresis update in isLightColor.
    */
   public final Paint getCrossPaint() {
      Paint paint = this.crossPaint;
      int color;
      if (this.isLightColor()) {
         color = 1711276032;
      } else {
         color = 1728053247;
      }

      paint.setColor(color);
      return this.crossPaint;
   }

   /**
    * Weights red, green and blue of the pending color with the Rec. 709 luminance factors.
    * Example: pure white gives 255, so 1.0 (light). Pure red gives 54.2, rounded to 54, so about
    * 0.21 (dark if it was light). Mid gray 128 gives about 0.50 and keeps whatever answer was
    * stored before.
    */
   public final boolean isLightColor() {
      // rounded luminance of the picked color, scaled to 0..1
      float luminance = (float)Color.red(this.state.pendingColor) * 0.2126F;
      luminance = (float)Color.green(this.state.pendingColor) * 0.7152F + luminance + (float)Color.blue(this.state.pendingColor) * 0.0722F;
      luminance = (float)Math.rint(luminance) / 255.0F;
      // hysteresis, so the contrast color does not flip around the middle
      if (!this.isLightBackground && luminance > 0.7) {
         this.isLightBackground = true;
      } else if (this.isLightBackground && luminance < 0.3) {
         this.isLightBackground = false;
      }

      return this.isLightBackground;
   }

   /**
    * Re-clamps a stored point into the current crop rect; a point with x or y at or below zero is
    * treated as unset and left alone.
    */
   @Override
   public final void onActivated() {
      super.onActivated();
      FloatRect rect = this.getCropRect();
      ColorPipetteState state = this.state;
      float pointX = state.pointX;
      if (pointX > 0.0F && state.pointY > 0.0F) {
         state.setPosition(RangesKt.coerceIn(pointX, rect.left, rect.right), RangesKt.coerceIn(state.pointY, rect.top, rect.bottom));
      }

   }

   @Override
   public final void onMotionEvent(TouchGesture event) {
      TouchGesture parent = event.parent;
      TransformDiff diff = parent.obtainTransformDiff();
      FloatRect rect = this.getCropRect();
      ColorPipetteState state = this.state;
      // A quick touch jumps the point. The event must be a tap candidate and arrive within 150 ms
      // of the last reset. The c_2.n value for the drag diff must also be below 20 dp. The new
      // point is the parent's position minus the diff, clamped to the crop rect.
      if (event.isTapCandidate() && 150L > System.currentTimeMillis() - this.lastTouchTime && 20 * this.uiDensity > com.bumptech.glide.c_2.n(0.0F, 0.0F, diff.xDiff, diff.yDiff)) {
         float[] position = parent.getPosition();
         state.setPosition(RangesKt.coerceIn(position[0] - diff.xDiff, rect.left, rect.right), RangesKt.coerceIn(position[1] - diff.yDiff, rect.top, rect.bottom));
      } else if (event.needsReset) {
         this.lastTouchTime = System.currentTimeMillis();
         this.offsetX = state.pointX;
         this.offsetY = state.pointY;
      } else {
         // When the target leaves the crop rect, the origin moves by the overshoot, so reversing
         // the drag moves the point at once. Example: left 0, origin 10, xDiff -30 gives x -20;
         // the origin becomes 30 and x becomes 0. A next xDiff of -25 then gives x 5.
         float x = diff.xDiff + this.offsetX;
         float y = diff.yDiff + this.offsetY;
         if (rect.left > x) {
            this.offsetX += rect.left - x;
            x = rect.left;
         }

         if (rect.right < x) {
            this.offsetX += rect.right - x;
            x = rect.right;
         }

         if (rect.top > y) {
            this.offsetY += rect.top - y;
            y = rect.top;
         }

         if (rect.bottom < y) {
            this.offsetY += rect.bottom - y;
            y = rect.bottom;
         }

         // move halfway towards the touch position to smooth the movement
         state.setPosition(x * 0.5F + state.pointX * 0.5F, y * 0.5F + state.pointY * 0.5F);
      }

      // Runs after every branch; diff and parent were obtained here and go back to their pools, so
      // they must not be used afterwards.
      state.firstRun.set(true);
      diff.recycle();
      parent.recycle();
      this.postInvalidateUi();
   }

   @Override
   public final void onDrawUI(Canvas canvas) {
      ColorPipetteState state = this.state;
      // Nothing is drawn unless the state reports this as the active layer.
      if (state.isActiveLayer()) {
         float uiDensity = this.uiDensity;
         float start = -45 * uiDensity;
         float innerRadius = 45;
         float end = uiDensity * innerRadius;
         // A square of ±45 dp centered on the picked point; it bounds the inner circle and the
         // scaled bitmap.
         FloatRect rect = FloatRect.obtain(start, start, end, end);
         rect.setCenter(state.pointX, state.pointY);
         float centerX = rect.centerX();
         float centerY = rect.centerY();
         float outerRadius = 53;
         float radius = this.uiDensity * outerRadius;
         Paint fillPaint = this.fillPaint;
         fillPaint.setColor(state.color);
         // Outer disc of radius 53 dp in the picked color; the later layers cover all but an 8 dp
         // band of it.
         canvas.drawCircle(centerX, centerY, radius, fillPaint);
         // Offscreen layer: the white circle drawn next becomes the mask, and maskPaint's SRC_IN
         // keeps bitmap pixels only where that circle has coverage.
         canvas.saveLayer(rect, this.bitmapPaint, 31);
         centerX = rect.centerX();
         centerY = rect.centerY();
         radius = this.uiDensity * innerRadius;
         Paint whiteCirclePaint = this.whiteCirclePaint;
         whiteCirclePaint.setColor(-1);
         canvas.drawCircle(centerX, centerY, radius, whiteCirclePaint);
         // The source bitmap is read and drawn only while holding the state's colorLock.
         ReentrantLock lock = state.colorLock;
         lock.lock();
         Bitmap bitmap = state.sourceBitmap;
         if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, rect, this.maskPaint);
         }

         lock.unlock();
         // Composites the masked bitmap back onto the canvas.
         canvas.restore();
         centerX = rect.centerX();
         centerY = rect.centerY();
         radius = innerRadius * this.uiDensity;
         Paint ringPaint = this.ringPaint;
         int color;
         // Contrast ring on the inner edge; the ring paint's stroke width is 1 dp.
         if (this.isLightColor()) {
            color = 687865856;
         } else {
            color = 704643071;
         }

         ringPaint.setColor(color);
         canvas.drawCircle(centerX, centerY, radius, ringPaint);
         centerX = rect.centerX();
         centerY = rect.centerY();
         // Second contrast ring on the outer disc's edge.
         radius = outerRadius * this.uiDensity;
         if (this.isLightColor()) {
            color = 687865856;
         } else {
            color = 704643071;
         }

         ringPaint.setColor(color);
         canvas.drawCircle(centerX, centerY, radius, ringPaint);
         float density = this.uiDensity;
         // Each cross arm runs from 2 dp to 5 dp from the center, leaving a 4 dp gap across the
         // middle. Example: at density 2 an arm spans 4 to 10 px.
         float crossGap = 2 * density;
         float crossEnd = 3 * density + crossGap;
         canvas.drawLine(rect.centerX(), rect.centerY() - crossGap, rect.centerX(), rect.centerY() - crossEnd, this.getCrossPaint());
         canvas.drawLine(rect.centerX(), rect.centerY() + crossGap, rect.centerX(), rect.centerY() + crossEnd, this.getCrossPaint());
         canvas.drawLine(rect.centerX() - crossGap, rect.centerY(), rect.centerX() - crossEnd, rect.centerY(), this.getCrossPaint());
         canvas.drawLine(rect.centerX() + crossGap, rect.centerY(), rect.centerX() + crossEnd, rect.centerY(), this.getCrossPaint());
         rect.recycle();
      }
   }

   /**
    * Paint setup uses uiDensity as it is at construction time, so stroke widths do not follow
    * later density changes.
    */
   public ColorPipetteLayer(StateHandler stateHandler) {
      super(stateHandler);
      this.state = stateHandler.getState(ColorPipetteState.class);
      this.bitmapPaint.setAntiAlias(true);
      this.bitmapPaint.setFilterBitmap(true);
      this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      this.maskPaint.setAntiAlias(true);
      // Without bitmap filtering, the source bitmap is scaled up with nearest-pixel sampling, so
      // enlarged pixels keep hard edges.
      this.maskPaint.setFilterBitmap(false);
      this.whiteCirclePaint.setAntiAlias(true);
      this.whiteCirclePaint.setFilterBitmap(true);
      this.fillPaint.setStyle(Paint.Style.FILL);
      this.fillPaint.setColor(1728053247);
      this.fillPaint.setAntiAlias(true);
      this.fillPaint.setFilterBitmap(true);
      this.crossPaint.setStyle(Paint.Style.STROKE);
      this.crossPaint.setStrokeWidth(this.uiDensity * 2.0F);
      this.crossPaint.setAntiAlias(true);
      this.crossPaint.setFilterBitmap(true);
      this.ringPaint.setStyle(Paint.Style.STROKE);
      this.ringPaint.setStrokeWidth(this.uiDensity * 1.0F);
      this.ringPaint.setAntiAlias(true);
      this.ringPaint.setFilterBitmap(true);
   }
}
