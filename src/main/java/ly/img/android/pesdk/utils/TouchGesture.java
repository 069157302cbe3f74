/*
 * Wraps one MotionEvent with a copy of a matrix and answers touch questions about it: position,
 * hit tests, tap and double-tap state, and transform diffs since the last checkpoint. Instances
 * come from obtain() and go back through recycle() into a six-slot pool; a non-special gesture
 * always obtains a special parent built with matrixScratch, and recycling a gesture recycles that
 * parent too. Tap state, timing and the two TransformTrackers are static, so every init() advances
 * state shared by all gestures of the same kind.
 */
package ly.img.android.pesdk.utils;

import android.graphics.Matrix;
import android.view.MotionEvent;
import format.FloatFormatter;
import app.matrix.FloatRect;
import app.matrix.Listener;
import app.matrix.PooledMatrix;

public final class TouchGesture implements Listener {
    public static final TouchGesture[] POOL = new TouchGesture[6];
    /**
     * Static tap state shared by every gesture and read through isTapCandidate(); init() updates
     * it as traced there.
     */
    public static boolean doubleTapReady = false;
    public static long lastDownTime = 0;
    public static final TransformTracker normalTracker = new TransformTracker();
    public static boolean tapCandidate = false;
    public static final Matrix matrixScratch = new Matrix();
    public MotionEvent motionEvent;
    public PooledMatrix matrix;
    public TouchGesture parent;
    public static final TransformTracker specialTracker = new TransformTracker();
    public Listener next;
    public boolean isRecycled;
    public boolean needsReset;
    public boolean isSpecial;
    public static boolean lastTapCandidate = false;
    /**
     * Set by setFixedPoint in raw event coordinates; when present the tracker uses it as the
     * second point.
     */
    public float[] fixedPoint;
    /**
     * True when this event restarted the tracker (a first finger down or a change in finger
     * count): later diffs are measured from here.
     */
    public boolean isCheckpoint;
    /**
     * The same event in screen coordinates (no matrix): this gesture itself when its matrix is
     * the identity.
     */
    public TouchGesture screenEvent;
    private TouchGesture screenCopy;

    @Override
    public final void recycle() {
        // isRecycled is set before the parent is recycled, which stops the recursion when the
        // parent is this gesture itself, as for special ones; a second recycle() does nothing.
        if (!this.isRecycled) {
            this.isRecycled = true;
            TouchGesture touchGesture = this.parent;
            if (touchGesture != null) {
                touchGesture.recycle();
            }
            synchronized (POOL) {
                for (int i = 0; i < 6; i++) {
                    TouchGesture[] touchGestureArr = POOL;
                    if (touchGestureArr[i] == null) {
                        touchGestureArr[i] = this;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void setNext(Listener next) {
        this.next = next;
    }

    @Override
    public final Listener getNext() {
        return this.next;
    }

    @Override
    public final void reset() {
    }

    public static TouchGesture obtain(MotionEvent event, Matrix matrix, boolean special) {
        synchronized (POOL) {
            // Every non-null slot visited is emptied; an entry not marked recycled is dropped
            // rather than reused.
            for (int i = 0; i < 6; i++) {
                TouchGesture touchGesture = POOL[i];
                if (touchGesture != null) {
                    POOL[i] = null;
                    if (touchGesture.isRecycled) {
                        touchGesture.init(event, matrix, special);
                        return touchGesture;
                    }
                }
            }
        }
        TouchGesture touchGesture2 = new TouchGesture();
        touchGesture2.isSpecial = false;
        touchGesture2.next = null;
        // For a non-special gesture init() calls obtain() once more for its special parent, whose
        // parent is itself, so the recursion stops after one level.
        touchGesture2.init(event, matrix, special);
        return touchGesture2;
    }

    /**
     * When output is the previous array of equal length it is updated in place, each element set
     * to FloatFormatter.addScaledDifference(input, old, 0.1, old), and returned; otherwise, such
     * as on the first call with null, input is returned as is.
     */
    public static float[] smooth(float[] input, float[] output) {
        float[] result = input;
        if (output != null) {
            if (output.length == input.length) {
                for (int i = 0; i < input.length; i++) {
                    float oldv = output[i];
                    output[i] = FloatFormatter.addScaledDifference(input[i], oldv, 0.1F, oldv);
                }
                result = output;
            }
        }

        return result;
    }

    public final void init(MotionEvent event, Matrix matrix, boolean special) {
        this.isRecycled = false;
        this.needsReset = false;
        this.fixedPoint = null;
        this.isSpecial = special;
        int fixedPointerCount = 1;
        if (special) {
            this.parent = this;
        } else {
            this.parent = TouchGesture.obtain(event, matrixScratch, true);
        }
        this.motionEvent = event;
        if (this.matrix == null) {
            // The permanent matrix is allocated once per instance, kept across pool reuse and
            // overwritten from the caller's matrix on every init.
            this.matrix = PooledMatrix.obtainPermanent();
        }
        this.matrix.set(matrix);
        // The diff is taken against the tracker's previous checkpoint, before any reset below, so
        // it measures the touch that is ending.
        TransformDiff transformDiff = obtainTransformDiff();
        long timeSinceLastDown = System.currentTimeMillis() - lastDownTime;
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (this.isSpecial) {
                    // Example: a down at 0 ms and up at 100 ms mark a tap; a down at 180 ms is
                    // under 200 ms from the first down, so lastTapCandidate turns true; its up at
                    // 260 ms is 80 ms after that down, so doubleTapReady becomes true.
                    lastTapCandidate = tapCandidate && !doubleTapReady && timeSinceLastDown < 200 && transformDiff.distanceDiff < 15.0F;
                }
                tapCandidate = false;
                doubleTapReady = false;
                resetTracker();
                lastDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                if (this.isSpecial && timeSinceLastDown < 200 && transformDiff.distanceDiff < 15.0F) {
                    tapCandidate = true;
                    doubleTapReady = lastTapCandidate;
                    break;
                }
                break;
        }
        transformDiff.recycle();
        if (this.motionEvent.getPointerCount() != 1) {
            // Multi-pointer events zero lastDownTime, making timeSinceLastDown the whole clock
            // value, so no tap test passes until the next down.
            lastDownTime = 0L;
        }
        TransformTracker tracker = isSpecial ? specialTracker : normalTracker;
        // The tracker expects one pointer with a fixed point, else as many as it stored; a change
        // in finger count restarts it, except on ACTION_UP, so the release still diffs against the
        // existing checkpoint.
        if ((!tracker.usesFixedPoint ? tracker.pointCoords.length : fixedPointerCount) != this.motionEvent.getPointerCount()) {
            if (!isActionUp()) {
                resetTracker();
            }
        }
        this.isCheckpoint = this.needsReset;
        if (this.matrix.isIdentity()) {
            this.screenEvent = this;
        } else {
            // screenCopy is made once and reused; it shares this event, parent and flags but not
            // this matrix.
            if (this.screenCopy == null) {
                this.screenCopy = new TouchGesture();
                this.screenCopy.matrix = PooledMatrix.obtainPermanent();
            }
            TouchGesture screen = this.screenCopy;
            screen.motionEvent = this.motionEvent;
            screen.parent = this.parent;
            screen.isSpecial = this.isSpecial;
            screen.needsReset = this.needsReset;
            screen.isCheckpoint = this.isCheckpoint;
            screen.fixedPoint = null;
            screen.screenEvent = screen;
            this.screenEvent = screen;
        }
    }

    public final boolean isStart() {
        return this.isCheckpoint;
    }

    public final boolean isRelease() {
        return isActionUp();
    }

    public final void setFixedCenterPoint(float x, float y) {
        setFixedPoint(x, y);
    }

    public final TransformDiff obtainTransformDifference() {
        return obtainTransformDiff();
    }

    public final void resetTracker() {
        if (this.isSpecial) {
            // Clearing the smoothing history makes the next diff start unsmoothed; updateFromEvent
            // then stores the current pointers as the new checkpoint.
            TransformTracker.sharedPointsB = null;
            TouchGesture.specialTracker.updateFromEvent(this);
            this.needsReset = true;
            return;
        }
        TransformTracker.sharedPointsA = null;
        TouchGesture.normalTracker.updateFromEvent(this);
        this.needsReset = true;
    }

    public final float[] getPosition() {
        float[] position = {this.motionEvent.getX(0), this.motionEvent.getY(0)};
        this.matrix.mapPoints(position);
        return position;
    }

    public final void setFixedPoint(float x, float y) {
        this.fixedPoint = new float[]{x, y};
        // The point is taken through the inverted matrix into raw event coordinates, matching what
        // the tracker stores; if this event is a checkpoint the tracker is captured again so it
        // includes the point.
        PooledMatrix invertedMatrix = this.matrix.inverted();
        invertedMatrix.mapPoints(this.fixedPoint);
        invertedMatrix.recycle2();
        if (this.needsReset) {
            resetTracker();
        }
    }

    public final boolean isTapCandidate() {
        // A non-special gesture asks its special parent, so both read the same static flag.
        return (this.isSpecial ? tapCandidate : this.parent.isTapCandidate());
    }

    public final boolean hitTest(FloatRect rect, PooledMatrix matrix) {
        TransformedVector obtain = (TransformedVector) TransformedVector.UPDATE_HANDLER.acquire();
        try {
            // The first pointer is set as the destination position, and the source position
            // derived through matrix is tested against rect.
            obtain.setTransformation(matrix, 1, 1);
            obtain.setDestinationTransformNoHeight(this.motionEvent.getX(0), this.motionEvent.getY(0), 0.0F, 0.0F);
            return rect.contains(obtain.getSourceX(), obtain.getSourceY());
        } finally {
            // recycle2() runs even when the hit test throws.
            obtain.recycle2();
        }
    }

    public final boolean isActionUp() {
        return (this.motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP;
    }

    public final TransformDiff obtainTransformDiff() {
        TransformTracker transformTracker;
        if (this.isSpecial) {
            transformTracker = TouchGesture.specialTracker;
        } else {
            transformTracker = TouchGesture.normalTracker;
        }
        // The caller owns the returned diff and recycles it when done, as init() does.
        return transformTracker.obtainDiff(this);
    }
}
