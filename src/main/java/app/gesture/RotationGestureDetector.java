package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RotationGestureDetector {

    public final GestureEventSink listener;

    // Positions of the first and second pointer when the rotation started.
    public final PointF firstPoint = new PointF();
    public final PointF secondPoint = new PointF();

    /**
     * Pointer ids, or -1 when untracked. Rotation updates run only while both are set.
     */
    public int firstPointerId = -1;
    public int secondPointerId = -1;

    // Rotation in radians relative to the start of the gesture.
    public float angle;

    public boolean rotating;

    /**
     * Constructs a new instance for handling two-finger rotation gestures.
     *
     * @param listener the {@link GestureEventSink} that will receive
     *                 callbacks when rotation gestures are recognised
     */
    public RotationGestureDetector(GestureEventSink listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Copies the position of pointer id into point. id must belong to this event, as
     * findPointerIndex returns -1 otherwise.
     */
    public static void readPointer(MotionEvent motionEvent, int id, PointF point) {
        int pointerIndex = motionEvent.findPointerIndex(id);
        point.set(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex));
    }
}
