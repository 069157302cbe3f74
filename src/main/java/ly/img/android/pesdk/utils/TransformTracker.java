/*
 * Records pointer positions for gesture math: a tracker holds the checkpoint, and its next tracker
 * holds the latest positions of a matching event. obtainDiff() compares the two through a
 * gesture's matrix and packs span, angle and centre changes into a pooled TransformDiff. Without a
 * fixed point the span values are smoothed across calls, with separate history in sharedPointsA
 * for normal and sharedPointsB for special gestures.
 */
package ly.img.android.pesdk.utils;

import format.FloatFormatter;
import app.matrix.PooledMatrix;
import java.lang.reflect.Array;

public final class TransformTracker {
    public static float[] sharedPointsA;
    public static float[] sharedPointsB;
    public TransformTracker next;
    /**
     * One float[2] per point: the event's pointers, or with a fixed point the first pointer in
     * slot 0 and the fixed point in slot 1.
     */
    public float[][] pointCoords;
    public final PooledMatrix matrix = PooledMatrix.obtainPermanent();
    public boolean usesFixedPoint = false;

    public TransformTracker() {
        int[] dimensions = new int[2];
        dimensions[0] = 1;
        dimensions[1] = 2;
        // Starts as one point at (0, 0), so centerPoint() works before any event.
        this.pointCoords = (float[][]) Array.newInstance(float.class, dimensions);
    }

    public final void updateFromEvent(TouchGesture touchGesture) {
        float[] coords;
        TransformTracker transformTracker = this.next;
        if (transformTracker != null) {
            // Updating next first makes the latest snapshot equal the checkpoint just taken, so a
            // diff right after a reset shows no change.
            transformTracker.updateFromEvent(touchGesture);
        }
        this.usesFixedPoint = touchGesture.fixedPoint != null;
        this.pointCoords = new float[this.usesFixedPoint ? 2 : touchGesture.motionEvent.getPointerCount()][];
        int length = this.pointCoords.length;
        int pointerCount = touchGesture.motionEvent.getPointerCount();
        if (length >= pointerCount) {
            length = pointerCount;
        }
        int i = 0;
        while (i < length) {
            float[] slot = this.pointCoords[i];
            if (slot == null) {
                coords = new float[2];
                this.pointCoords[i] = coords;
            } else {
                coords = slot;
            }
            coords[0] = touchGesture.motionEvent.getX(i);
            coords[1] = touchGesture.motionEvent.getY(i);
            i++;
        }
        // The fixed point overwrites slot 1, even a second pointer copied above; e.g. one finger
        // at (10, 20) with fixed point (50, 60) stores {(10, 20), (50, 60)}.
        if (this.usesFixedPoint) {
            float[] fArr4 = new float[2];
            fArr4[0] = touchGesture.fixedPoint[0];
            fArr4[1] = touchGesture.fixedPoint[1];
            this.pointCoords[1] = fArr4;
        }
    }

    public final TransformDiff obtainDiff(TouchGesture touchGesture) {
        float secondY = Float.NaN;
        TransformTracker transformTracker = this.next;
        if (transformTracker == null) {
            // The first call creates next from this event, so its diff compares the checkpoint
            // with this event.
            transformTracker = new TransformTracker();
            transformTracker.updateFromEvent(touchGesture);
            this.next = transformTracker;
        } else if (touchGesture.motionEvent.getPointerCount() == (transformTracker.usesFixedPoint ? 1 : transformTracker.pointCoords.length)) {
            transformTracker.updateFromEvent(touchGesture);
        }
        this.matrix.set(touchGesture.matrix);
        float[] startCenter = centerPoint();
        float[] currentCenter = transformTracker.centerPoint();
        // Spans come from raw event coordinates, while angles and centres go through the gesture's
        // matrix.
        float distanceChange = transformTracker.computeDistance() - computeDistance();
        float angleChange = transformTracker.computeAngle(this.matrix) - computeAngle(this.matrix);
        PooledMatrix pooledMatrix = this.matrix;
        pooledMatrix.mapPoints(currentCenter);
        pooledMatrix.mapPoints(startCenter);
        this.matrix.mapRadius(distanceChange);
        // Holds current span, span change and ratio; the ratio never divides by zero because
        // computeDistance() is at least 1, e.g. spans 100 then 150 give [150, 50, 1.5].
        float[] spanValues = {transformTracker.computeDistance(), distanceChange, transformTracker.computeDistance() / computeDistance()};
        // Values are only smoothed while no fixed point is used
        if (!this.usesFixedPoint) {
            if (touchGesture.isSpecial) {
                // The first call after a reset finds null history and gets spanValues back, and
                // that array becomes the history smoothed in place on later calls.
                float[] smooth = TouchGesture.smooth(spanValues, sharedPointsB);
                sharedPointsB = smooth;
                spanValues = smooth;
            } else {
                float[] smooth2 = TouchGesture.smooth(spanValues, sharedPointsA);
                sharedPointsA = smooth2;
                spanValues = smooth2;
            }
        }
        float[][] currentCoords = transformTracker.pointCoords;
        // With two or more points this is the second pointer's x, or with a fixed point the first
        // pointer's x; otherwise NaN, and secondY below follows the same rule.
        float secondX = currentCoords.length > 1 ? transformTracker.usesFixedPoint ? currentCoords[0][0] : currentCoords[1][0] : Float.NaN;
        if (transformTracker.pointCoords.length > 1) {
            secondY = transformTracker.usesFixedPoint ? transformTracker.pointCoords[0][1] : transformTracker.pointCoords[1][1];
        }
        float distance = spanValues[0];
        float distanceDiff = spanValues[1];
        float scale = spanValues[2];
        synchronized (TransformDiff.POOL) {
            // Pool handling matches TouchGesture.obtain(): visited slots are emptied and only a
            // recycled entry is reused; otherwise a fresh diff is made.
            for (int i = 0; i < 20; i++) {
                TransformDiff transformDiff = TransformDiff.POOL[i];
                if (transformDiff != null) {
                    TransformDiff.POOL[i] = null;
                    if (transformDiff.isRecycled) {
                        transformDiff.isRecycled = false;
                        transformDiff.distance = distance;
                        transformDiff.distanceDiff = distanceDiff;
                        transformDiff.angleDiff = angleChange;
                        transformDiff.xDiff = currentCenter[0] - startCenter[0];
                        transformDiff.yDiff = currentCenter[1] - startCenter[1];
                        transformDiff.scale = scale;
                        transformDiff.currentX = currentCenter[0];
                        transformDiff.currentY = currentCenter[1];
                        transformDiff.startX = startCenter[0];
                        transformDiff.startY = startCenter[1];
                        transformDiff.secondX = secondX;
                        transformDiff.secondY = secondY;
                        return transformDiff;
                    }
                }
            }
        }
        TransformDiff transformDiff2 = new TransformDiff();
        transformDiff2.isRecycled = false;
        transformDiff2.next = null;
        transformDiff2.distance = distance;
        transformDiff2.distanceDiff = distanceDiff;
        transformDiff2.angleDiff = angleChange;
        transformDiff2.xDiff = currentCenter[0] - startCenter[0];
        transformDiff2.yDiff = currentCenter[1] - startCenter[1];
        transformDiff2.scale = scale;
        transformDiff2.currentX = currentCenter[0];
        transformDiff2.currentY = currentCenter[1];
        transformDiff2.startX = startCenter[0];
        transformDiff2.startY = startCenter[1];
        transformDiff2.secondX = secondX;
        transformDiff2.secondY = secondY;
        return transformDiff2;
    }

    public final float[] centerPoint() {
        // A fixed point gives itself; two points give their midpoint, e.g. (0, 0) and (100, 40)
        // give (50, 20); one or three or more points give the first pointer only.
        if (this.usesFixedPoint) {
            return new float[]{this.pointCoords[1][0], this.pointCoords[1][1]};
        } else if (this.pointCoords.length == 2) {
            return new float[]{(this.pointCoords[0][0] + this.pointCoords[1][0]) * 0.5f, (this.pointCoords[0][1] + this.pointCoords[1][1]) * 0.5f};
        } else {
            return new float[]{this.pointCoords[0][0], this.pointCoords[0][1]};
        }
    }

    public final float computeAngle(PooledMatrix pooledMatrix) {
        // Only exactly two points give an angle; any other count yields 0.
        if (this.pointCoords.length != 2) {
            return 0.0f;
        }
        float[] points = {this.pointCoords[0][0], this.pointCoords[0][1], this.pointCoords[1][0], this.pointCoords[1][1]};
        pooledMatrix.mapPoints(points);
        // Direction from the second point to the first after mapping, in degrees, e.g. (0, 0) and
        // (10, 10) give atan2(-10, -10) = -135, returned as 225.
        float angle = (float) Math.toDegrees(Math.atan2(points[1] - points[3], points[0] - points[2]));
        // Normalise to the range [0, 360)
        return angle < 0.0f ? angle + 360.0f : angle;
    }

    public final float computeDistance() {
        // Any count other than two counts as span 1, so a single finger without a fixed point
        // gives scale 1 before smoothing.
        if (this.pointCoords.length != 2) {
            return 1.0f;
        }
        float x0 = this.pointCoords[0][0];
        float x1 = this.pointCoords[1][0];
        float y0 = this.pointCoords[0][1];
        float y1 = this.pointCoords[1][1];
        // Clamped to at least 1, which keeps the scale ratio finite.
        return Math.max((float) Math.sqrt(FloatFormatter.addScaledDifference(y0, y1, y0 - y1, (x0 - x1) * (x0 - x1))), 1.0f);
    }
}
