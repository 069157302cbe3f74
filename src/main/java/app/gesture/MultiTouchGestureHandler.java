/*
 * Holds the shared touch state for one engine view and answers the platform pinch callbacks with
 * pinch down, move and up calls that carry a running scale. Its constructor builds the scale,
 * rotation and pan detectors with itself as listener and installs a GestureTouchListener on the
 * view, which keeps lastEvent, lastX and lastY current. getPointers, startPan and the pinch
 * callbacks all read lastEvent and throw while it is null; the touch listener sets it on every
 * event before passing that event to the detectors.
 */
package app.gesture;

import app.scene.assets.EngineInstance;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import ly.img.engine.internal.api.core.CoreNativeApi;

public final class MultiTouchGestureHandler implements ScaleGestureDetector.OnScaleGestureListener, GestureEventSink {

    /**
     * Copy of the most recent event; the touch listener recycles it when the next one arrives. It
     * stays null until the first touch.
     */
    public MotionEvent lastEvent;
    /**
     * lastX and lastY form the single tracked touch position; scale is the product of pinch
     * factors since the current pinch began.
     */
    public float lastX, lastY, scale;
    public final View view;

    public final int engineId;
    public final CoreNativeApi nativeApi;

    public MultiTouchGestureHandler(View view, int engineId, EngineInstance engine) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.view = view;
        this.engineId = engineId;
        // Fetched once; every native touch call goes through it together with engineId.
        this.nativeApi = engine.getCoreApi();

        ScaleGestureDetector eventScaleDetector = new ScaleGestureDetector(view.getContext(), this);
        RotationGestureDetector eventRotationDetector = new RotationGestureDetector(this);
        PanGestureDetector eventDetector = new PanGestureDetector(this);
        // Installing this listener replaces any OnTouchListener already set on the view.
        view.setOnTouchListener(new GestureTouchListener(this, engine, eventScaleDetector, eventRotationDetector, eventDetector));
        // Starting at 1 means a product of factors reads as a plain zoom ratio.
        this.scale = 1.0f;
    }

    // Positions of all pointers of the last event as (x, y) pairs.
    public final ArrayList getPointers() {
        // Builds one (x, y) pair of boxed Floats per pointer, in pointer-index order, so a
        // two-finger event yields two entries.
        MotionEvent lastEvent = this.lastEvent;
        if (lastEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
            throw null;
        }
        Iterable range = RangesKt.until(0, lastEvent.getPointerCount());
        ArrayList pointers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int index = ((IntIterator) iterator).nextInt();
            MotionEvent eventForX = this.lastEvent;
            if (eventForX == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                throw null;
            }
            Float x = eventForX.getX(index);
            MotionEvent eventForY = this.lastEvent;
            if (eventForY == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                throw null;
            }
            Float y = eventForY.getY(index);
            pointers.add(new Pair(x, y));
        }
        return pointers;
    }

    /**
     * Sends touchPanDown with the given start translation, the current pointers and lastEvent's
     * time; the pan step always passes (0, 0).
     */
    public void startPan(float x, float y) {
        CoreNativeApi coreNativeApi = this.nativeApi;
        int i = this.engineId;
        Pair pair = new Pair(Float.valueOf(x), Float.valueOf(y));
        ArrayList pointers = this.getPointers();
        MotionEvent motionEvent = this.lastEvent;
        if (motionEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
            throw null;
        }
        coreNativeApi.touchPanDown(i, pair, pointers, motionEvent.getEventTime());
    }

    /**
     * Multiplies the running scale by this frame's factor, so the engine gets the total scale
     * since the pinch began. Example: a begin factor of 1.1 followed by a step factor of 1.2 sends
     * 1.1, then 1.32.
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
        this.scale *= scaleGestureDetector.getScaleFactor();
        CoreNativeApi pinchMoveApi = this.nativeApi;
        int engineId = this.engineId;
        ArrayList pointers = getPointers();
        MotionEvent lastEvent = this.lastEvent;
        if (lastEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
            throw null;
        }
        pinchMoveApi.touchPinchMove(engineId, this.scale, pointers, lastEvent.getEventTime());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
        // Restarting at 1 drops any scale left over from an earlier pinch before the first factor
        // is applied.
        this.scale = 1.0f;
        this.scale = scaleGestureDetector.getScaleFactor() * this.scale;
        CoreNativeApi pinchDownApi = this.nativeApi;
        int engineId = this.engineId;
        ArrayList pointers = getPointers();
        MotionEvent lastEvent = this.lastEvent;
        if (lastEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
            throw null;
        }
        pinchDownApi.touchPinchDown(engineId, this.scale, pointers, lastEvent.getEventTime());
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "scaleGestureDetector");
        // The final factor is applied once more and touchPinchUp gets the total; scale then
        // returns to 1 for the next pinch.
        this.scale *= scaleGestureDetector.getScaleFactor();
        CoreNativeApi pinchUpApi = this.nativeApi;
        int engineId = this.engineId;
        ArrayList pointers = getPointers();
        MotionEvent lastEvent = this.lastEvent;
        if (lastEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
            throw null;
        }
        pinchUpApi.touchPinchUp(engineId, this.scale, pointers, lastEvent.getEventTime());
        this.scale = 1.0f;
    }

}
