package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class PanGestureDetector {

    public final MultiTouchGestureHandler listener;

    // Positions of the first and second pointer when the pan started.
    public final PointF firstPoint = new PointF();
    public final PointF secondPoint = new PointF();

    /**
     * Pointer ids, or -1 when untracked. Pan updates run only while both are set.
     */
    public int firstPointerId = -1;
    public int secondPointerId = -1;
    public boolean panning;
    // Offset of the current pointer midpoint from the midpoint at pan start.
    public PointF translation = new PointF();

    public PanGestureDetector(MultiTouchGestureHandler listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    /**
     * Copies the position of pointer id into point. id must belong to a pointer of this event.
     */
    public static void readPointer(MotionEvent motionEvent, int id, PointF point) {
        int pointerIndex = motionEvent.findPointerIndex(id);
        point.set(motionEvent.getX(pointerIndex), motionEvent.getY(pointerIndex));
    }
}
