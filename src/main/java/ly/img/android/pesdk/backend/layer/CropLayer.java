/*
 * Draws the crop overlay and turns touch gestures into changes of the crop rect held in
 * TransformSettings. The overlay has a dark fill outside the rect, an optional circular mask, a
 * thirds grid, corner handles and border segments. onMotionEvent works in three phases. A reset
 * gesture picks a corner and records start state in matrix, startCropRect, downX/downY and
 * zoomScale. Move events then either drag that corner, clipped to imageRect, or scale and move the
 * whole rect. Action up commits the rect through commitCropRect. buildCropRect supplies the
 * screen-space rect used both for drawing and for hit-testing.
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import clipping.RectSideClipper;
import edges.Edges;
import enums.EnumIndices;
import app.matrix.FloatRect;
import app.matrix.PooledMatrix;
import app.settings.MissingSettingsException;
import app.settings.StateHandler;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.pesdk.backend.layer.base.UiLayerBase;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.utils.TouchGesture;
import ly.img.android.pesdk.utils.TransformDiff;

/**
 * CropLayer draws the crop ui and manages the crop settings in {@link TransformSettings}.
 */
public final class CropLayer extends UiLayerBase {
    /**
     * Length of the straight border segment kept free at each corner. It is 14 to match the corner
     * handle arm, plus a gap of 2. onDrawUI scales it by uiDensity.
     */
    public static final float cornerInsetX = 14.0F + 2.0F;
    public static final float cornerInsetY = 14.0F + 2.0F;

    /**
     * Fetched once at construction; every crop read and write in this layer goes through this
     * model.
     */
    public final TransformSettings transformSettings = getStateHandler().getStateModel(
            TransformSettings.class);

    /**
     * Snapshot of `transformation`, taken when a gesture resets. Move events build their screen
     * rect from it and invert it to test points against imageRect, so a whole drag stays in the
     * frame of its start. It is obtained as permanent and is never recycled here.
     */
    public final PooledMatrix matrix = PooledMatrix.obtainPermanent();
    /**
     * Show-state scale captured when a corner drag starts; it is passed to applyScale on every
     * later move of that drag.
     */
    public float zoomScale = 1f;
    /**
     * Null until setImageRect is called. It is the bounds that RectSideClipper clips against, and
     * updateCropRect requires it to have a positive width and height.
     */
    public Rect imageRect;
    public final float[] zeroPoint = new float[]{0, 0};
    public final FloatRect startCropRect = FloatRect.obtainPermanent();
    /**
     * 0 means no corner is grabbed, so the whole rect moves. Otherwise it holds one of the ids
     * from Edges.CORNERS.
     */
    public int activeEdge = 0;
    /**
     * Start position of a gesture. It is the grabbed corner in screen coordinates, or the centre
     * of the stored crop rect when the whole rect moves.
     */
    public float downX;
    public float downY;
    /**
     * Scratch rect reused by every corner-drag move event, so no pooled rect is obtained for it
     * per event.
     */
    public final FloatRect tempCropRect = FloatRect.obtainPermanent();

    public final Path path = new Path();
    public final Paint paint = new Paint();
    public final Paint clearPaint;

    {
        this.paint.setAntiAlias(true);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0x66ffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(uiDensity);

        // The CLEAR transfer mode erases pixels. onDrawUI uses it to cut the circle out of the
        // dark fill for a circular crop mask.
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public final boolean equals(Object other) {
        // Any two CropLayer instances compare equal, whatever their state, so collections of
        // layers hold at most one crop layer as distinct.
        return other != null && CropLayer.class == other.getClass();
    }

    public CropLayer(StateHandler stateHandler) {
        super(stateHandler);
    }

    @Override
    public final boolean isRelativeToCrop() {
        return false;
    }

    /**
     * value == value is false only for NaN, and the bound check rejects both infinities. For
     * example, NaN gives false, Float.POSITIVE_INFINITY gives false and 3f gives true.
     */
    public static boolean isFinite(float value) {
        return value == value && Math.abs(value) <= Float.MAX_VALUE;
    }

    /**
     * Returns a pooled rect that the caller must recycle. It maps the stored crop rect through the
     * given matrix and forces the fixed aspect ratio when one is set. It then sets a minimum side
     * of 8 * uiDensity and normalizes. For example, uiDensity 3 gives a 24 px minimum.
     */
    public final FloatRect buildCropRect(PooledMatrix transformation) {
        FloatRect cropRect = FloatRect.obtain();

        transformSettings.transformCropRect(cropRect, transformation);

        // Apply the fixed aspect ratio twice and store it on the rect.
        if (transformSettings.getHasFixedAspect2()) {
            cropRect.setAspect(transformSettings.getAspectRatio());
            double aspectRatio = transformSettings.getAspectRatio();
            cropRect.setAspect(aspectRatio);
            cropRect.aspectRatio = aspectRatio;
            cropRect.normalize(0);
        }
        cropRect.minSize = 8 * uiDensity;
        cropRect.enforceMinSize = true;
        cropRect.normalize(0);
        return cropRect;
    }

    @Override
    public final void onActivated() {
        super.onActivated();
        // Commits the stored crop rect to the show state, provided the image and size rects are
        // already known.
        updateCropRect(true);
        postInvalidateUi();
    }

    @Override
    public final void onAttachedToUI(StateHandler stateHandler) {
        super.onAttachedToUI(stateHandler);
    }

    @Override
    public final void onDetachedFromUI(StateHandler stateHandler) {
        super.onDetachedFromUI(stateHandler);
    }

    @Override
    public final void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
    }

    @Override
    public final void onDrawUI(Canvas canvas) {
        if (!isEnabled) {
            return;
        }

        // Built from the live transformation and recycled at the end of this method.
        FloatRect cropRect = buildCropRect(transformation);

        // Radius is half the crop width less uiDensity, floored. For example, width 300 and
        // density 2 give floor((300 - 4) / 2) = 148. The whole canvas is tinted, then the circle
        // is erased, and the darkening below is drawn on top.
        if (transformSettings.isCropMaskEnabled()) {
            float left = cropRect.width() - 2 * uiDensity;
            float rad = left / 2;
            // Circular crop
            rad = (float) Math.floor(rad);
            canvas.drawColor(Color.parseColor("#99000000"));
            canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), rad, clearPaint);
        }

        Paint paint = this.paint;
        paint.setColor(0xAA000000);
        paint.setStyle(Paint.Style.FILL);

        final int width = canvas.getWidth();
        final int height = canvas.getHeight();
        // Darken the area outside of the crop rect.
        canvas.drawRect(0, 0, width, cropRect.top, paint);

        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, paint);
        canvas.drawRect(cropRect.right, cropRect.top, width, cropRect.bottom, paint);

        canvas.drawRect(0, cropRect.bottom, width, height, paint);

        // Draw all draggable corner.
        drawCornerHandle(canvas, cropRect, 1);
        drawCornerHandle(canvas, cropRect, 6);
        drawCornerHandle(canvas, cropRect, 7);
        drawCornerHandle(canvas, cropRect, 8);

        paint.setColor(0x99ffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f * uiDensity);
        // The grid lines sit at 1/3 and 2/3 of the height and width. For example, with top 0 and
        // height 300, the horizontal lines are at y = 100 and y = 200.
        canvas.drawLines(new float[]{
                // Draw grid horizontal.
                cropRect.left, cropRect.top + cropRect.height() * 1 / 3f,
                cropRect.right, cropRect.top + cropRect.height() * 1 / 3f,
                cropRect.left, cropRect.top + cropRect.height() * 2 / 3f,
                cropRect.right, cropRect.top + cropRect.height() * 2 / 3f,

                // Draw grid vertical.
                cropRect.left + cropRect.width() * 1 / 3f, cropRect.top,
                cropRect.left + cropRect.width() * 1 / 3f, cropRect.bottom,
                cropRect.left + cropRect.width() * 2 / 3f, cropRect.top,
                cropRect.left + cropRect.width() * 2 / 3f, cropRect.bottom,
        }, paint);

        paint.setColor(0x99ffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * uiDensity);

        float cornerInsetX = CropLayer.cornerInsetX * uiDensity;
        float cornerInsetY = CropLayer.cornerInsetY * uiDensity;
        final float left = cropRect.left;
        final float leftInset = left + cornerInsetX;
        final float top = cropRect.top;
        final float topInset = top + cornerInsetY;
        final float right = cropRect.right;
        final float rightInset = right - cornerInsetX;
        final float bottom = cropRect.bottom;
        final float bottomInset = bottom - cornerInsetY;

        // Each border side is shortened by the inset at both ends, leaving its corners to the
        // handles. Math.max stops a segment from reversing on a small rect. For example, with
        // width 20 and inset 32, rightInset = left - 12, so both ends become left + 32 and the
        // segment has zero length.
        float[] corners = new float[]{
                leftInset, top, Math.max(rightInset, leftInset), top,
                left, topInset, left, Math.max(bottomInset, topInset),

                right, topInset, right, Math.max(bottomInset, topInset),
                leftInset, bottom, Math.max(rightInset, leftInset), bottom,
        };
        canvas.drawLines(corners, paint);
        cropRect.recycle();
    }

    /**
     * Builds an L-shaped path around the origin, with arm directions chosen by the edge id, and
     * then shifts it to the position given by getEdgePosition. The bend of the L therefore lands
     * on the rect's corner. The shared paint and path are reset on each call.
     */
    public final void drawCornerHandle(Canvas canvas, FloatRect cropRect, int which) {
        Paint paint = this.paint;
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f * uiDensity);

        Path path = this.path;
        path.reset();

        // Arms are capped at half a side so that two handles on one side cannot overlap. For
        // example, a width of 20 gives arms of 10, even when 14 * uiDensity is larger.
        float sizeX = Math.min(14 * uiDensity, cropRect.width() / 2f);
        float sizeY = Math.min(14 * uiDensity, cropRect.height() / 2f);

        {
            // Edge ids as used by the crop rect.
            switch (which) {
                case 8:
                    path.moveTo(0, -sizeY);
                    path.lineTo(0, 0);
                    path.lineTo(sizeX, 0);
                    break;
                case 6:
                    path.moveTo(0, sizeY);
                    path.lineTo(0, 0);
                    path.lineTo(-sizeX, 0);
                    break;
                case 7:
                    path.moveTo(0, -sizeY);
                    path.lineTo(0, 0);
                    path.lineTo(-sizeX, 0);
                    break;
                case 1:
                    path.moveTo(0, sizeY);
                    path.lineTo(0, 0);
                    path.lineTo(sizeX, 0);
                    break;
                default:
                    throw new RuntimeException("EDGE unknown");
            }
        }

        float[] position = cropRect.getEdgePosition(which);
        path.offset(position[0], position[1]);
        canvas.drawPath(path, paint);
    }

    @Override
    public final boolean doRespondOnClick(TouchGesture touchGesture) {
        return false;
    }

    @Override
    public final void onMotionEvent(TouchGesture touchGesture) {
        // Corner hit-tests and corner drags read the parent gesture. Moving the whole rect reads
        // touchGesture itself.
        TouchGesture rootGesture = touchGesture.parent;
        if (!isEnabled) {
            return;
        }

        // Copy of the stored crop rect; it is recycled at the very end of the method.
        FloatRect cropRect = transformSettings.getCropRectCopy();

        // Only the up event commits with isCommit true. Whole-rect moves commit with false while
        // the finger is still down.
        if (touchGesture.isActionUp()) {
            // ActionUp sets the real cropping values.
            FloatRect lastCropRect = transformSettings.getCropRectCopy();
            commitCropRect(lastCropRect, true);
            lastCropRect.recycle();
        } else if (touchGesture.needsReset) {
            // We set up the crop values on start. Check which corner hit and save the different information.
            PooledMatrix matrix = this.matrix;
            // The hit-test uses a rect built from the same snapshot that later move events will
            // use.
            matrix.set(transformation);
            FloatRect tmpCropRect = buildCropRect(matrix);

            // The crop ui has 4 corners we check which has the nearest distance to the pointer.
            activeEdge = 0;
            // Only a single pointer can grab a corner; with two or more pointers the gesture moves
            // and scales the whole rect.
            if (touchGesture.motionEvent.getPointerCount() == 1) {
                float[] position = rootGesture.getPosition();
                // Starts at 40dp and shrinks to each closer distance, so the nearest corner within
                // 40dp wins. For example, corners at 30dp and 25dp select the 25dp one. If none is
                // closer than 40dp, activeEdge stays 0.
                float minDistance = 40f * uiDensity;
                int[] possible = Edges.CORNERS;
                for (int index = 0; index < 4; index++) {
                    int edge = possible[index];
                    float[] cornerPosition = tmpCropRect.getEdgePosition(edge);
                    float distance = (float) Math.sqrt(
                            (position[0] - cornerPosition[0]) * (position[0] - cornerPosition[0]) +
                                    (position[1] - cornerPosition[1]) * (position[1] - cornerPosition[1]));
                    if (distance < minDistance) {
                        minDistance = distance;
                        activeEdge = edge;
                    }
                }
            }

            if (activeEdge != 0) { // Corner selected
                // Save the start down positions.
                float[] activePosition = tmpCropRect.getEdgePosition(activeEdge);
                downX = activePosition[0];
                downY = activePosition[1];

                zoomScale = getShowState().currentScale;

                // Save a copy of the starts crop values and transformation.
                matrix.set(transformation);
                startCropRect.copyFrom(cropRect);

            } else { // Move the whole Crop ui if no corner.
                // Save the start down positions.
                downX = cropRect.centerX();
                downY = cropRect.centerY();
                // Save a copy of the starts crop values.
                startCropRect.copyFrom(cropRect);
            }
            tmpCropRect.recycle();

        } else {

            // Rebuilt on every move from the snapshot taken at reset, not from the current
            // transformation.
            FloatRect tmpCropRect = buildCropRect(matrix);

            if (activeEdge != 0) { // Corner selected

                TransformDiff transformDiff = rootGesture.obtainTransformDiff();
                // Target for the dragged corner: its start position plus the total drag offset of
                // the gesture.
                final float[] point = new float[]{
                        downX + transformDiff.xDiff,
                        downY + transformDiff.yDiff
                };
                transformDiff.recycle();

                boolean changingValues = false;

                final boolean hasFixedAspect = transformSettings.getHasFixedAspect2();

                FloatRect changeRect = tempCropRect;
                {
                    changeRect.copyFrom(tmpCropRect);
                }

                // With a fixed aspect, the target is mapped into image space and tested against
                // each of the four image sides. On a side it lies outside, the line from the
                // corner to its opposite corner is clipped to that side and mapped back to screen
                // space. The clipped point then becomes the corner. If no side clips, the corner
                // simply follows the finger.
                if (hasFixedAspect) {
                    // This local inverse shadows the field; this.matrix is still used below to map
                    // points forward.
                    PooledMatrix matrix = this.matrix.inverted();
                    final float[] p = new float[4];

                    for (int index : EnumIndices.range(4)) {
                        p[0] = point[0];
                        p[1] = point[1];
                        matrix.mapPoints(p);
                        if (RectSideClipper.isOutside(index, p, imageRect)) {
                            int cornerEdge = activeEdge;
                            int oppositeEdge = Edges.opposite(activeEdge);

                            final float[] startCropPosition = changeRect.getEdgePosition(cornerEdge);
                            final float[] startOppositePosition = changeRect.getEdgePosition(oppositeEdge);

                            p[0] = startCropPosition[0];
                            p[1] = startCropPosition[1];
                            p[2] = startOppositePosition[0];
                            p[3] = startOppositePosition[1];
                            matrix.mapPoints(p);

                            RectSideClipper.clipToSide(index, p, imageRect);
                            // Non-finite clip results are ignored and leave the corner unchanged
                            // for that side.
                            if (isFinite(p[0]) && isFinite(p[1])) {
                                this.matrix.mapPoints(p);

                                changeRect.setEdgePosition(p[0], p[1], activeEdge);
                                changingValues = true;
                            }
                        }
                    }
                    if (!changingValues) {
                        changeRect.setEdgePosition(point[0], point[1], activeEdge);
                    }

                    matrix.recycle2();

                } else {
                    changeRect.setEdgePosition(point[0], point[1], activeEdge);
                    // adjust both signs vertical opposite side
                    changingValues |= applyMatrixToEdges(this.matrix,
                            Edges.verticalOpposite(activeEdge), Edges.horizontalOpposite(Edges.verticalOpposite(activeEdge)),
                            changeRect);

                    // adjust both signs horizontal opposite side
                    changingValues |= applyMatrixToEdges(this.matrix,
                            Edges.horizontalOpposite(activeEdge), Edges.verticalOpposite(Edges.horizontalOpposite(activeEdge)),
                            changeRect);

                    // adjust both signs opposite side
                    changingValues |= applyMatrixToEdges(this.matrix,
                            activeEdge, Edges.opposite(activeEdge),
                            changeRect);
                }

                // Only a finite result is copied into the working rect. Otherwise changingValues
                // is cleared, which with a fixed aspect skips the UI scaling step below.
                float[] point1 = changeRect.getEdgePosition(activeEdge);
                if (isFinite(point1[0]) && isFinite(point1[1])) {
                    tmpCropRect.setEdgePosition(point1[0], point1[1], activeEdge);
                } else {
                    changingValues = false;
                }

                // applying the change to the crop rect in transformSettings
                {
                    TransformSettings transformSettings = this.transformSettings;

                    RectF currentRectF = transformSettings.tmpRectF;
                    final FloatRect crop = tmpCropRect;
                    currentRectF.set(crop);

                    // Maps the screen rect back into image coordinates through the inverse of the
                    // gesture-start snapshot, before it is converted to a relative crop.
                    PooledMatrix oldMatrix = this.matrix.inverted();
                    oldMatrix.mapCenteredRect(currentRectF);
                    oldMatrix.recycle2();

                    // Change the relative crop
                    {

                        // The read lock of imageRectLock is held while the image rect is read and
                        // the absolute rect is converted.
                        ReentrantReadWriteLock.ReadLock lock = transformSettings.imageRectLock.readLock();
                        lock.lock();
                        try {
                            transformSettings.getCurrentRelativeCropRect().fromAbsolute(transformSettings.getImageRect(), currentRectF);
                        } finally {
                            lock.unlock();
                        }
                    }
                    transformSettings.setCurrentRelativeCropRect(transformSettings.getCurrentRelativeCropRect2());
                }

                // Apply the crop in the UI.
                if (!transformSettings.getHasFixedAspect2() || changingValues) {
                    float[] calculatedMark = tmpCropRect.getEdgePosition(activeEdge);

                    PooledMatrix invertedMatrix = matrix.inverted();
                    invertedMatrix.mapPoints(calculatedMark);
                    invertedMatrix.recycle2();

                    PooledMatrix transformMatrix = transformSettings.getTransformationMatrix();
                    transformMatrix.mapPoints(calculatedMark);
                    transformMatrix.recycle2();

                    getShowState().applyScale(zoomScale, calculatedMark, point);
                }

            } else { // Move crop ui.

                // Starts again from the rect saved at reset on each event, so the offsets and
                // scale apply to the start state and do not build up.
                TransformDiff transformDiff = touchGesture.obtainTransformDiff();
                cropRect.copyFrom(startCropRect);

                // Scale the start crop rect.
                cropRect.scale(1 / transformDiff.scale);

                // The centre moves against the drag. For example, dragging 50 to the right puts
                // the centre at downX - 50.
                cropRect.setCenter(downX - transformDiff.xDiff, downY - transformDiff.yDiff);
                transformDiff.recycle();
                transformSettings.setCropRectFromRect(cropRect);
                FloatRect lastCropRect = transformSettings.getCropRectCopy();
                commitCropRect(lastCropRect, false);
                lastCropRect.recycle();
            }
            tmpCropRect.recycle();
        }
        cropRect.recycle();
        postInvalidateUi();
    }

    /**
     * Works in image space through the inverse matrix. For each of the four image sides, if the
     * segment from cornerEdge to oppositeEdge lies outside, it is clipped and mapped back, and
     * cornerEdge is moved to the clipped point. Positions are re-read each pass, so later sides
     * act on the already-clipped corner. Returns true if any side moved the corner. Non-finite
     * results are skipped.
     */
    public final boolean applyMatrixToEdges(PooledMatrix matrix, int cornerEdge, int oppositeEdge, FloatRect cropRect) {
        PooledMatrix invertedMatrix = matrix.inverted();
        boolean changingValues = false;
        final float[] p = new float[4];

        for (int index : EnumIndices.range(4)) {
            final float[] startCropPosition = cropRect.getEdgePosition(cornerEdge);
            final float[] startOppositePosition = cropRect.getEdgePosition(oppositeEdge);

            p[0] = startCropPosition[0];
            p[1] = startCropPosition[1];
            p[2] = startOppositePosition[0];
            p[3] = startOppositePosition[1];
            invertedMatrix.mapPoints(p);

            if (RectSideClipper.isOutside(index, p, imageRect)) {
                RectSideClipper.clipToSide(index, p, imageRect);

                if (isFinite(p[0]) && isFinite(p[1])) {
                    matrix.mapPoints(p);

                    cropRect.setEdgePosition(p[0], p[1], cornerEdge);
                    changingValues = true;
                }
            }
        }
        invertedMatrix.recycle2();
        return changingValues;
    }

    /**
     * Does nothing until both imageRect and sizeRect have positive width and height. After that it
     * commits the stored crop rect and dispatches the CROP_RECT event.
     */
    public final void updateCropRect(boolean active) {
        Rect imageRect = this.imageRect;
        if (imageRect != null && imageRect.width() > 0 && imageRect.height() > 0) {
            Rect sizeRect = this.sizeRect;

            if (sizeRect.width() > 0 && sizeRect.height() > 0) {

                // Reset values.
                zeroPoint[0] = 0f;
                zeroPoint[1] = 0f;

                final TransformSettings transformSettings = this.transformSettings;

                FloatRect cropRect = transformSettings.getCropRectCopy();

                commitCropRect(cropRect, true);
                cropRect.recycle();
                transformSettings.dispatchEvent("TransformSettings.CROP_RECT", false);
            }
        }
    }

    /**
     * Asks the show state to fit the rect into its visible area. isCommit separates final commits
     * from live updates during a gesture. If MissingSettingsException is thrown, the call is
     * dropped without error.
     */
    public final void commitCropRect(FloatRect cropRect, boolean isCommit) {
        try {
            getShowState().fitCropRect(cropRect, getShowState().getVisibleArea(), isCommit);
        } catch (MissingSettingsException ignore) {
        }

    }

    @Override
    public final void onDeactivated() {
        super.onDeactivated();
        // Notify that the crop rect changed.
        transformSettings.dispatchEvent("TransformSettings.CROP_RECT", false);
        updateCropRect(false);
        postInvalidateUi();
    }
}
