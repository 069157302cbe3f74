/*
 * Shows and edits the focus area over the image for the linear, mirrored and radial focus types.
 * onMotionEvent turns gestures into new position, angle and radii in FocusSettings; onDrawUI draws
 * an oval, one line or two parallel lines with handles from those settings. Two TransformedVector
 * instances share the work. focusArea holds the settings as they were at gesture start.
 * previewArea gets each gesture diff applied on top of that snapshot before the result is written
 * back. updateAreas runs first in both handlers, so both vectors use the current transformation
 * and image size. Drawing happens only while fadeFactor is above zero.
 */
package ly.img.android.pesdk.backend.layer;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import animation.AnimatorUpdateHandler;
import editor.FocusType;
import errors.UnknownEnumException;
import license.AppContext;
import math.MathUtils;
import app.matrix.FloatRect;
import app.matrix.PooledMatrix;
import app.matrix.EditorSession;
import app.reflect.CallableMember;
import app.settings.SettingsDelegate;
import app.settings.StateHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.layer.base.UiLayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.utils.BitmapUtils;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;
import ly.img.android.pesdk.utils.TransformedVector;
import ly.img.android.pesdk.ui.R;

public final class FocusLayer extends UiLayerBase {
   /**
    * Filled in the static block; both the event and draw handlers do nothing for a focus type not
    * in this list.
    */
   public static final ArrayList supportedModes = new ArrayList<>();
   /**
    * Touch tolerance in dp; multiplied by uiDensity, it gives the pixel distance within which the
    * outer handle or an edge is hit.
    */
   public static final float HANDLE_SIZE_DP = 24.0F;
   public final FocusSettings settings;
   public final Bitmap centerBitmap;
   public final Bitmap edgeHandleBitmap;
   /**
    * One permanent matrix shared by drawHandle, drawEdgeHandle and rotatePoints; each resets it
    * before use, so its contents mean nothing between calls.
    */
   public final PooledMatrix matrix;
   public final RectF tmpRect;
   public final Paint strokePaint;
   public final TransformedVector focusArea;
   public final TransformedVector previewArea;
   public final ValueAnimator fadeAnimator;
   /**
    * Scales the stroke alpha: at 1 the alpha is 128, and at 0 nothing is drawn.
    */
   public float fadeFactor;
   public final RectF ovalRect;
   // 1: whole area, 2: gradient edge, 3: outer handle
   public int activeHandle;

   public FocusLayer(StateHandler stateHandler) {
      super(stateHandler);
      // Animates from 1 to 0 over 500 ms after a 2 s delay; it is restarted on every finger-up.
      ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
      animator.setDuration(500L);
      animator.setStartDelay(2000L);
      animator.addUpdateListener(new AnimatorUpdateHandler(this, 2));
      this.fadeAnimator = animator;
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(1627389951);
      paint.setAntiAlias(true);
      paint.setFilterBitmap(true);
      this.strokePaint = paint;
      this.ovalRect = new RectF();
      this.activeHandle = 1;
      this.settings = stateHandler.getState(FocusSettings.class);
      this.centerBitmap = BitmapUtils.decodeResourceBitmap(AppContext.getResources(), R.drawable.imgly_icon_focus_layer_center_bitmap);
      this.edgeHandleBitmap = BitmapUtils.decodeResourceBitmap(AppContext.getResources(), R.drawable.imgly_icon_focus_layer_edge_handle_bitmap);
      this.matrix = PooledMatrix.obtainPermanent();
      this.tmpRect = new RectF();
      // Both areas come from the same TransformedVector pool.
      EditorSession pool = TransformedVector.UPDATE_HANDLER;
      this.focusArea = (TransformedVector) pool.acquire();
      this.previewArea = (TransformedVector) pool.acquire();
   }

   /**
    * Rotates the canvas about (x, y) and draws centerBitmap centered there. Each half extent is
    * capped by size, so a small area shrinks the icon. Example: a 60 px bitmap with size 20 is
    * drawn in a 40×40 px box.
    */
   public final void drawHandle(Canvas canvas, float x, float y, float rotation, float size) {
      canvas.save();
      PooledMatrix matrix = this.matrix;
      matrix.reset();
      matrix.setRotate(rotation, x, y);
      canvas.concat(matrix);
      Bitmap bitmap = this.centerBitmap;
      float halfWidth = Math.min((float)bitmap.getWidth() / 2.0F, size);
      float halfHeight = Math.min((float)bitmap.getHeight() / 2.0F, size);
      RectF rect = this.tmpRect;
      rect.set(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
      canvas.drawBitmap(bitmap, null, rect, this.strokePaint);
      canvas.restore();
   }

   /**
    * The canvas is rotated about (x, y), so offset moves the bitmap along the area's own up
    * direction. Mode 1 centers the bitmap offset above the point. Mode 2 puts its bottom edge at y
    * - offset, so it sits wholly outside that distance.
    */
   public final void drawEdgeHandle(Canvas canvas, float x, float y, float rotation, float offset, int mode) {
      canvas.save();
      PooledMatrix matrix = this.matrix;
      matrix.reset();
      matrix.setRotate(rotation, x, y);
      canvas.concat(matrix);
      if (mode == 0) {
         throw null;
      }

      int index = mode - 1;
      RectF rect = this.tmpRect;
      Bitmap bitmap = this.edgeHandleBitmap;
      if (index != 0) {
         if (index == 1) {
            rect.set(x - (float)bitmap.getWidth() / 2.0F, y - (float)bitmap.getHeight() - offset, (float)bitmap.getWidth() / 2.0F + x, y - offset);
         }
      } else {
         rect.set(x - (float)bitmap.getWidth() / 2.0F, y - (float)bitmap.getHeight() / 2.0F - offset, (float)bitmap.getWidth() / 2.0F + x, (float)bitmap.getHeight() / 2.0F + y - offset);
      }

      canvas.drawBitmap(bitmap, null, rect, this.strokePaint);
      canvas.restore();
   }

   @Override
   public final boolean isRelativeToCrop() {
      return false;
   }

   @Override
   public final boolean doRespondOnClick(TouchGesture event) {
      return false;
   }

   @Override
   public final void onMotionEvent(TouchGesture event) {
      if (this.isEnabled) {
         FocusSettings settings = this.settings;
         if (supportedModes.contains(settings.getFocusType())) {
            // Masking with 0xff strips the pointer index bits; 0 is ACTION_DOWN and 1 is
            // ACTION_UP. Down shows the overlay at full strength and stops the fade; up restarts
            // the fade from full.
            int action = event.motionEvent.getAction() & 0xff;
            ValueAnimator animator = this.fadeAnimator;
            int handle = 1;
            if (action != 0) {
               if (action == 1) {
                  this.fadeFactor = 1.0F;
                  animator.cancel();
                  animator.start();
                  this.postInvalidateUi();
               }
            } else {
               animator.cancel();
               this.fadeFactor = 1.0F;
               this.postInvalidateUi();
            }

            this.updateAreas();
            TouchGesture parent = event.parent;
            FocusType linear = FocusType.LINEAR;
            FocusType radial = FocusType.RADIAL;
            TransformedVector focusArea = this.focusArea;
            // Gesture start: snapshot the stored settings into focusArea in screen coordinates.
            // With a single pointer, it also hit-tests which part is grabbed.
            if (event.needsReset) {
               focusArea.setSourceTransformScaled(settings.getFocusX(), settings.getFocusY(), settings.getPixelWidth(), settings.getPixelHeight(), settings.getFocusAngle());
               if (event.motionEvent.getPointerCount() == 1) {
                  float[] position = parent.getPosition();
                  float centerX = focusArea.getDestinationX();
                  float centerY = focusArea.getDestinationY();
                  float angle = focusArea.getDestinationRotation();
                  // Two points at ±height along the area's vertical axis, rotated with the area:
                  // the outer handle positions.
                  float[] handles = new float[4];
                  handles[0] = focusArea.getDestinationX();
                  handles[1] = focusArea.getDestinationY() - focusArea.getDestinationHeight();
                  handles[2] = focusArea.getDestinationX();
                  float destinationY = focusArea.getDestinationY();
                  handles[3] = focusArea.getDestinationHeight() + destinationY;
                  this.rotatePoints(centerX, centerY, angle, handles);
                  float topDistance = com.bumptech.glide.c_2.n(position[0], position[1], handles[0], handles[1]);
                  // For the linear type only the first handle point is tested; other types use the
                  // smaller c_2.n value of the two points.
                  float distance = settings.getFocusType() != linear
                        ? Math.min(com.bumptech.glide.c_2.n(position[0], position[1], handles[2], handles[3]), topDistance) : topDistance;
                  float uiDensity = this.uiDensity;
                  float handleSize = HANDLE_SIZE_DP;
                  handleCheck: {
                     // The outer handle wins first (handle 3). Otherwise ordinal 1 measures
                     // against a ring of radius width around the center, and ordinal 2 measures
                     // against lines at ±width. A hit within the tolerance selects the edge
                     // (handle 2). Ordinals 0, 3 and 4 keep handle 1, and any other ordinal
                     // throws.
                     if (distance <= uiDensity * handleSize) {
                        handle = 3;
                     } else {
                        int ordinal = settings.getFocusType().ordinal();
                        if (ordinal != 0) {
                           float edgeDistance;
                           if (ordinal != 1) {
                              if (ordinal != 2) {
                                 if (ordinal != 3 && ordinal != 4) {
                                    throw new UnknownEnumException(12);
                                 }

                                 break handleCheck;
                              }

                              // The touch is rotated back by the area angle so the edge distance
                              // is a plain vertical offset. Example: center y 500, width 100,
                              // local y 590 give |100+90| = 190 and |90-100| = 10. The edge is hit
                              // when 10 is within 24 dp.
                              float areaX = focusArea.getDestinationX();
                              float areaY = focusArea.getDestinationY();
                              float reverseAngle = -focusArea.getDestinationRotation();
                              float[] local = {position[0], position[1]};
                              this.rotatePoints(areaX, areaY, reverseAngle, local);
                              float offsetY = local[1] - focusArea.getDestinationY();
                              edgeDistance = Math.min(Math.abs(focusArea.getDestinationWidth() + offsetY), Math.abs(local[1] - focusArea.getDestinationY() - focusArea.getDestinationWidth()));
                           } else {
                              edgeDistance = Math.abs(focusArea.getDestinationWidth()
                                    - com.bumptech.glide.c_2.n(position[0], position[1], focusArea.getDestinationX(), focusArea.getDestinationY()));
                           }

                           if (handleSize * this.uiDensity >= edgeDistance) {
                              handle = 2;
                           }
                        }
                     }
                  }

                  this.activeHandle = handle;
                  // For a radial edge drag or an outer-handle drag, the parent gesture's fixed
                  // point is pinned to the area center.
                  if (handle == 2 && settings.getFocusType() == radial || this.activeHandle == 3) {
                     parent.setFixedPoint(focusArea.getDestinationX(), focusArea.getDestinationY());
                  }
               }
            } else {
               // Each move starts from focusArea's snapshot and applies the current diff to that
               // copy.
               this.previewArea.setSourceTransform(focusArea.getSourceX(), focusArea.getSourceY(), focusArea.getSourceWidth(), focusArea.getSourceHeight(), focusArea.getSourceRotation());
               if (this.activeHandle == 2 && settings.getFocusType() == radial || this.activeHandle == 3) {
                  parent.setFixedPoint(focusArea.getDestinationX(), focusArea.getDestinationY());
               }

               TransformDiff diff = parent.obtainTransformDiff();
               int activeHandle = this.activeHandle;
               TransformedVector previewArea = this.previewArea;
               // The outer handle rotates by angleDiff and grows the height by distanceDiff; the
               // linear type ties width to half the height. Example: height 200 and distanceDiff
               // 40 give height 240 and width 120.
               if (activeHandle == 3) {
                  previewArea.setDestinationRotation(previewArea.getDestinationRotation() + diff.angleDiff);
                  previewArea.setDestinationHeight(previewArea.getDestinationHeight() + diff.distanceDiff);
                  if (settings.getFocusType() == linear) {
                     previewArea.setDestinationWidth(previewArea.getDestinationHeight() / 2);
                  }
               } else {
                  PooledMatrix transformation = this.transformation;
                  if (activeHandle == 2) {
                     if (settings.getFocusType() == radial) {
                        previewArea.setDestinationWidth(previewArea.getDestinationWidth() + diff.distanceDiff);
                     } else if (settings.getFocusType() == FocusType.MIRRORED) {
                        // Both gesture points are rotated back into the area's frame, and the
                        // vertical change is signed by which side of the center the start point
                        // lies on. The sign flips when the transformation is skewed. Example:
                        // center y 500, start y 400, current y 380 give delta +20; start 600,
                        // current 620 also give +20.
                        float centerX = focusArea.getDestinationX();
                        float centerY = focusArea.getDestinationY();
                        float angle = transformation.mapAngle(-focusArea.getDestinationRotation());
                        float[] points = {diff.currentX, diff.currentY, diff.startX, diff.startY};
                        this.rotatePoints(centerX, centerY, angle, points);
                        float from;
                        float to;
                        if (points[3] < focusArea.getDestinationY() != transformation.isSkewed()) {
                           from = points[3];
                           to = points[1];
                        } else {
                           from = points[1];
                           to = points[3];
                        }

                        float delta = from - to;
                        previewArea.setDestinationWidth(previewArea.getDestinationWidth() + delta);
                     }
                  } else {
                     // Handle 1 moves, rotates and pinch-scales the whole area, then clamps its
                     // center into the transformed image bounds.
                     previewArea.translateDestination(diff.xDiff, diff.yDiff);
                     previewArea.setDestinationRotation(previewArea.getDestinationRotation() + diff.angleDiff);
                     previewArea.setDestinationWidth(previewArea.getDestinationWidth() * diff.scale);
                     previewArea.setDestinationHeight(previewArea.getDestinationHeight() * diff.scale);
                     EditorShowState showState = this.getShowState();
                     FloatRect bounds = FloatRect.obtainEmpty();
                     showState.applyTransform(bounds, transformation);
                     float clampedX = RangesKt.coerceIn(previewArea.getDestinationX(), bounds.left, bounds.right);
                     float clampedY = RangesKt.coerceIn(previewArea.getDestinationY(), bounds.top, bounds.bottom);
                     float deltaX = clampedX - previewArea.getDestinationX();
                     float deltaY = clampedY - previewArea.getDestinationY();
                     // When clamping moved the center, focusArea's destination is shifted by the
                     // same delta.
                     if (deltaX != 0.0F || deltaY != 0.0F) {
                        TransformedVector area = this.focusArea;
                        TransformedVector.setDestinationPositionWithMask$default(area, area.getDestinationX() + deltaX, focusArea.getDestinationY() + deltaY, 0.0F, 12);
                     }

                     previewArea.setDestinationPosition(clampedX, clampedY);
                     bounds.recycle();
                  }
               }

               // Writes back the position as relative source coordinates and the source rotation.
               // Both radii are divided by getMinContextSize. Example: source width 300 and min
               // context size 1000 store an inner radius of 0.3.
               double relativeX = previewArea.getRelativeSourceX();
               double relativeY = previewArea.getRelativeSourceY();
               float sourceRotation = previewArea.getSourceRotation();
               double relativeWidth = previewArea.getSourceWidth() / previewArea.getMinContextSize();
               double relativeHeight = previewArea.getSourceHeight() / previewArea.getMinContextSize();
               settings.setFocusX(relativeX);
               settings.setFocusY(relativeY);
               settings.setFocusAngle(sourceRotation);
               settings.setFocusInnerRadiusValue(relativeWidth);
               settings.setFocusOuterRadiusValue(relativeHeight / relativeWidth * relativeWidth);
               // Marks both the position and the gradient-radius groups changed so listeners of
               // either see the edit.
               settings.markChanged("FocusSettings.POSITION", false);
               settings.markChanged("FocusSettings.GRADIENT_RADIUS", false);
               diff.recycle();
            }

            // parent is recycled on every path, but diff only in the move branch where it was
            // obtained.
            parent.recycle();
            this.postInvalidateUi();
         }
      }

   }

   @Override
   public final void onDrawUI(Canvas canvas) {
      if (this.isEnabled) {
         FocusSettings settings = this.settings;
         if (supportedModes.contains(settings.getFocusType())) {
            // previewArea is rebuilt from the stored settings every frame, so the drawing always
            // reflects what onMotionEvent last wrote.
            this.updateAreas();
            TransformedVector previewArea = this.previewArea;
            double positionX = settings.getFocusX();
            double positionY = settings.getFocusY();
            double pixelWidth = settings.getPixelWidth();
            double pixelHeight = settings.getPixelHeight();
            previewArea.setSourceTransformScaled(positionX, positionY, pixelWidth, pixelHeight, settings.getFocusAngle());
            float x = previewArea.getDestinationX();
            float y = previewArea.getDestinationY();
            float rotation = previewArea.getDestinationRotation();
            float width = previewArea.getDestinationWidth();
            float height = previewArea.getDestinationHeight();
            if (this.fadeFactor > 0.0F) {
               Paint paint = this.strokePaint;
               paint.setStrokeWidth(2 * this.uiDensity);
               // Example: a fadeFactor of 0.5 gives alpha 64; the clamp keeps the result within
               // 0..255.
               paint.setAlpha(RangesKt.coerceIn(MathUtils.INSTANCE.round(128 * this.fadeFactor), 0, 255));
               int ordinal = settings.getFocusType().ordinal();
               if (ordinal != 1) {
                  Rect sizeRect = this.sizeRect;
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        // One line through the center, five times the larger side of sizeRect in
                        // each direction, with a single edge handle above it.
                        float length = Math.max(sizeRect.width(), sizeRect.height()) * 5.0F;
                        float[] line = {x - length, y, length + x, y};
                        this.rotatePoints(x, y, rotation, line);
                        this.drawHandle(canvas, x, y, rotation, width);
                        canvas.drawLine(line[0], line[1], line[2], line[3], paint);
                        this.drawEdgeHandle(canvas, x, y, rotation, height, 1);
                     }
                  } else {
                     // Two parallel lines at ±width, with edge handles on both sides; the second
                     // handle is turned 180 degrees.
                     float length = Math.max(sizeRect.width(), sizeRect.height()) * 5.0F;
                     float[] lines = {x - length, y - width, length + x, y - width, x - length, y + width, length + x, y + width};
                     this.rotatePoints(x, y, rotation, lines);
                     canvas.drawLine(lines[0], lines[1], lines[2], lines[3], paint);
                     canvas.drawLine(lines[4], lines[5], lines[6], lines[7], paint);
                     this.drawHandle(canvas, x, y, rotation, width);
                     this.drawEdgeHandle(canvas, x, y, rotation, height, 2);
                     this.drawEdgeHandle(canvas, x, y, rotation + 180, height, 2);
                  }
               } else {
                  RectF oval = this.ovalRect;
                  // A square bounds rect, so the oval is a circle of radius width.
                  oval.set(x - width, y - width, x + width, y + width);
                  canvas.drawOval(oval, paint);
                  this.drawHandle(canvas, x, y, rotation, width);
                  this.drawEdgeHandle(canvas, x, y, rotation, height, 2);
                  this.drawEdgeHandle(canvas, x, y, rotation + 180, height, 2);
               }
            }
         }
      }

   }

   /**
    * hashCode and equals treat every FocusLayer as equal to every other, so a set or map holds at
    * most one.
    */
   @Override
   public final int hashCode() {
      return FocusLayer.class.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      return other != null && Intrinsics.areEqual(FocusLayer.class, other.getClass());
   }

   /**
    * Rotates the flat x,y pairs in place by degrees about the center, using the shared matrix
    * while holding this layer's lock.
    */
   public final synchronized void rotatePoints(float centerX, float centerY, float degrees, float[] points) {
      PooledMatrix matrix = this.matrix;
      matrix.reset();
      matrix.setRotate(degrees, centerX, centerY);
      matrix.mapPoints(points);
   }

   /**
    * Gives both areas the current transformation and image-rect size; this must run before their
    * destination values are read or set.
    */
   public final void updateAreas() {
      Rect imageRect = this.getShowState().getImageRect();
      this.focusArea.setTransformationSize(this.transformation, imageRect.width(), imageRect.height());
      this.previewArea.setTransformationSize(this.transformation, imageRect.width(), imageRect.height());
   }

   @Override
   public final void onActivated() {
      super.onActivated();
      this.postInvalidateUi();
   }

   @Override
   public final void onDeactivated() {
      super.onDeactivated();
      this.postInvalidateUi();
   }

   static {
      // Only contains() is used on this list, so insertion order has no effect.
      supportedModes.add(FocusType.LINEAR);
      supportedModes.add(FocusType.MIRRORED);
      supportedModes.add(FocusType.RADIAL);
   }
}
