/*
 * Turns each Android touch event on the host view into calls on the engine's native touch API: a
 * single tracked touch position, a two-finger rotation and a two-finger pan, with pinch left to
 * the platform scale detector. Every event first updates the handler's shared state (lastX, lastY
 * and a copy of the event in lastEvent), and only afterwards feeds the scale, rotation and pan
 * steps. Because of that order, their pointer lists and timestamps come from the current event.
 * The rotation and pan detectors act as plain state holders here, and this listener reads and
 * writes their pointer ids, start points, flags and accumulated values directly.
 */
package app.gesture;

import app.scene.assets.EngineInstance;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;

import ly.img.engine.internal.api.core.CoreNativeApi;

/**
 * Installed on the view by MultiTouchGestureHandler's constructor; it keeps no mutable state of
 * its own, since all gesture state lives in the handler and the two detector objects.
 */
public final class GestureTouchListener implements View.OnTouchListener {

    /**
     * Supplies engineId, nativeApi, the tracked position and lastEvent to every step below; the
     * rotation and pan detectors hold this same object as their listener.
     */
    public final MultiTouchGestureHandler handler;
    public final EngineInstance engine;
    /**
     * Created with the handler as its listener, so its callbacks arrive in the handler's
     * onScaleBegin, onScale and onScaleEnd.
     */
    public final ScaleGestureDetector scaleDetector;
    public final RotationGestureDetector rotationDetector;
    public final PanGestureDetector panDetector;

    public GestureTouchListener(MultiTouchGestureHandler handler, EngineInstance engine,
            ScaleGestureDetector scaleDetector, RotationGestureDetector rotationDetector,
            PanGestureDetector panDetector) {
        this.handler = handler;
        this.engine = engine;
        this.scaleDetector = scaleDetector;
        this.rotationDetector = rotationDetector;
        this.panDetector = panDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final EngineInstance engine = this.engine;
        final ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        final RotationGestureDetector rotationGestureDetector = this.rotationDetector;
        /*
         * Handles raw MotionEvents coming from the host View's OnTouchListener.
         *
         * This method:
         * 1. Forwards touch down, move and up to the engine.
         * 2. Processes motionEvent via the multi-touch detectors
         *    (scaleGestureDetector, rotationGestureDetector, panDetector)
         *    and forwards the gestures to the engine with the event timestamp.
         *
         * Returns true so the event is considered consumed.
         */
        Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
        // Single-touch calls use this event's time; gesture calls later use lastEvent's time,
        // which is the same value once lastEvent holds the copy of this event.
        long time = motionEvent.getEventTime();
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked != MotionEvent.ACTION_UP) {
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    // Follow the pointer that moved farthest since the previous event.
                    Iterator it = RangesKt.until(0, motionEvent.getPointerCount()).iterator();
                    // Starting at -1 means the first pointer found in the previous event is always
                    // taken, even if it moved zero distance.
                    float maxMovement = -1.0f;
                    float dx = 0.0f;
                    float dy = 0.0f;
                    while (it.hasNext()) {
                        int index = ((IntIterator) it).nextInt();
                        int id = motionEvent.getPointerId(index);
                        // lastEvent is still the previous event here, because it is replaced only
                        // after this branch; a MOVE arriving before any earlier event throws.
                        MotionEvent lastEvent = handler.lastEvent;
                        if (lastEvent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                            throw null;
                        }
                        int lastIndex = lastEvent.findPointerIndex(id);
                        // A pointer absent from the previous event has no earlier position, so it
                        // is skipped.
                        if (lastIndex == -1) {
                            continue;
                        }
                        {
                            float newDx = motionEvent.getX(index) - lastEvent.getX(lastIndex);
                            float newDy = motionEvent.getY(index) - lastEvent.getY(lastIndex);
                            // Example: pointer A moved (3, 4), length 5, and pointer B moved (1,
                            // 1), length about 1.41; A wins, so dx = 3 and dy = 4.
                            float maxMovement2 = (float) Math.sqrt(newDx * newDx + newDy * newDy);
                            if (maxMovement2 > maxMovement) {
                                dx = newDx;
                                dy = newDy;
                                maxMovement = maxMovement2;
                            }
                        }
                    }
                    // The tracked position moves by the chosen delta instead of jumping to a
                    // pointer's coordinates, so adding or lifting fingers does not make it leap;
                    // if no pointer matched, touchMove repeats the old position.
                    handler.lastX += dx;
                    handler.lastY += dy;
                    handler.nativeApi.touchMove(handler.engineId, handler.lastX, handler.lastY, time);
                }
            } else {
                // Release is reported at the tracked position, not at the lifted pointer's own
                // coordinates.
                handler.nativeApi.touchUp(handler.engineId, handler.lastX, handler.lastY, time);
            }
        } else {
            // A new gesture restarts the tracked position at the first pointer of the DOWN event.
            handler.lastX = motionEvent.getX(0);
            handler.lastY = motionEvent.getY(0);
            // If an earlier event exists, an up is sent first, at the new position but stamped
            // with the earlier event's time, so the engine sees the previous touch closed before
            // the new down.
            if (handler.lastEvent != null) {
                handler.nativeApi.touchUp(handler.engineId, handler.lastX, handler.lastY, handler.lastEvent.getEventTime());
            }
            handler.nativeApi.touchDown(handler.engineId, handler.lastX, handler.lastY, time);
        }
        // The previous copy is recycled before being replaced; the new copy from obtain stays with
        // the handler until the next event recycles it.
        if (handler.lastEvent != null) {
            handler.lastEvent.recycle();
        }
        MotionEvent centroid = MotionEvent.obtain(motionEvent);
        Intrinsics.checkNotNullExpressionValue(centroid, "obtain(motionEvent)");
        handler.lastEvent = centroid;
        // Called once per event, after the single-touch calls and before the gesture steps.
        EngineInstance.Companion.postPendingRender(engine);

        // Runs after lastEvent is replaced, so the pinch callbacks report this event's pointers
        // and time.
        scaleGestureDetector.onTouchEvent(motionEvent);

        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Rotation step: the first finger down becomes the first tracked pointer and the angle
            // restarts at 0.
            rotationGestureDetector.angle = 0.0f;
            rotationGestureDetector.firstPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        } else if (action == MotionEvent.ACTION_UP) {
            // The last finger lifting clears the first id and the angle; no rotate call is sent on
            // this path.
            rotationGestureDetector.firstPointerId = -1;
            rotationGestureDetector.angle = 0.0f;
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_CANCEL) {
                // A cancel clears both ids and the angle without sending touchRotateUp.
                rotationGestureDetector.firstPointerId = -1;
                rotationGestureDetector.secondPointerId = -1;
                rotationGestureDetector.angle = 0.0f;
            } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
                // A second finger starts the rotation; both start points are captured, and
                // touchRotateDown receives angle 0 because the angle was just reset.
                rotationGestureDetector.angle = 0.0f;
                rotationGestureDetector.secondPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                GestureEventSink listener2 = rotationGestureDetector.listener;
                PointF firstPoint = rotationGestureDetector.firstPoint;
                PointF secondPoint = rotationGestureDetector.secondPoint;
                RotationGestureDetector.readPointer(motionEvent, rotationGestureDetector.firstPointerId, firstPoint);
                RotationGestureDetector.readPointer(motionEvent, rotationGestureDetector.secondPointerId, secondPoint);
                float angle = rotationGestureDetector.angle;
                // The cast requires the rotation listener to be this MultiTouchGestureHandler,
                // which is how the handler's constructor builds it.
                MultiTouchGestureHandler multiTouchGestureHandler = (MultiTouchGestureHandler) listener2;
                CoreNativeApi rotateDownApi = multiTouchGestureHandler.nativeApi;
                int engineId = multiTouchGestureHandler.engineId;
                ArrayList pointers = multiTouchGestureHandler.getPointers();
                MotionEvent lastEvent = multiTouchGestureHandler.lastEvent;
                if (lastEvent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                    throw null;
                }
                rotateDownApi.touchRotateDown(engineId, angle, pointers, lastEvent.getEventTime());
                // Marking the rotation as active stops the MOVE branch from sending a second down.
                rotationGestureDetector.rotating = true;
            } else if (action == MotionEvent.ACTION_POINTER_UP) {
                // Lifting any finger other than the last ends the rotation: touchRotateUp carries
                // the last computed angle, then the angle and flag are cleared.
                rotationGestureDetector.secondPointerId = -1;
                GestureEventSink listener3 = rotationGestureDetector.listener;
                float angle = rotationGestureDetector.angle;
                MultiTouchGestureHandler multiTouchGestureHandler2 = (MultiTouchGestureHandler) listener3;
                CoreNativeApi rotateUpApi = multiTouchGestureHandler2.nativeApi;
                int engineId2 = multiTouchGestureHandler2.engineId;
                ArrayList pointers2 = multiTouchGestureHandler2.getPointers();
                MotionEvent lastEvent2 = multiTouchGestureHandler2.lastEvent;
                if (lastEvent2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                    throw null;
                }
                rotateUpApi.touchRotateUp(engineId2, angle, pointers2, lastEvent2.getEventTime());
                rotationGestureDetector.angle = 0.0f;
                rotationGestureDetector.rotating = false;
            }
        } else if (rotationGestureDetector.firstPointerId != -1 && rotationGestureDetector.secondPointerId != -1) {
            // Current positions go into fresh points so that firstPoint and secondPoint stay fixed
            // as the start of the whole gesture.
            PointF nextSecondPoint = new PointF();
            PointF nextFirstPoint = new PointF();
            RotationGestureDetector.readPointer(motionEvent, rotationGestureDetector.firstPointerId, nextFirstPoint);
            RotationGestureDetector.readPointer(motionEvent, rotationGestureDetector.secondPointerId, nextSecondPoint);

            // With no rotation active, the current positions become the start points, and a down
            // with angle 0 is sent before the first move.
            if (!rotationGestureDetector.rotating) {
                GestureEventSink gestureEventSink = rotationGestureDetector.listener;
                RotationGestureDetector.readPointer(motionEvent, rotationGestureDetector.firstPointerId, rotationGestureDetector.firstPoint);
                RotationGestureDetector.readPointer(motionEvent, rotationGestureDetector.secondPointerId, rotationGestureDetector.secondPoint);
                rotationGestureDetector.angle = 0.0f;
                rotationGestureDetector.rotating = true;
                MultiTouchGestureHandler multiTouchGestureHandler3 = (MultiTouchGestureHandler) gestureEventSink;
                CoreNativeApi rotateDownApi2 = multiTouchGestureHandler3.nativeApi;
                int engineId3 = multiTouchGestureHandler3.engineId;
                ArrayList pointers3 = multiTouchGestureHandler3.getPointers();
                MotionEvent lastEvent3 = multiTouchGestureHandler3.lastEvent;
                if (lastEvent3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                    throw null;
                }
                rotateDownApi2.touchRotateDown(engineId3, 0.0f, pointers3, lastEvent3.getEventTime());
            }
            // The angle is the change in direction of the line from the first to the second
            // pointer. Example: start (0, 0) and (100, 0) give atan2(0, 100) = 0; current (0, 0)
            // and (0, 100) give about 1.5708, a quarter turn. The difference is not wrapped, so it
            // lies between -2π and 2π.
            double initialAngle = Math.atan2(rotationGestureDetector.secondPoint.y - rotationGestureDetector.firstPoint.y, rotationGestureDetector.secondPoint.x - rotationGestureDetector.firstPoint.x);
            float angle = (float) (Math.atan2(nextSecondPoint.y - nextFirstPoint.y, nextSecondPoint.x - nextFirstPoint.x) - initialAngle);
            rotationGestureDetector.angle = angle;
            MultiTouchGestureHandler rotateHandler = (MultiTouchGestureHandler) rotationGestureDetector.listener;
            CoreNativeApi rotateMoveApi = rotateHandler.nativeApi;
            int rotateEngineId = rotateHandler.engineId;
            ArrayList rotatePointers = rotateHandler.getPointers();
            MotionEvent rotateLastEvent = rotateHandler.lastEvent;
            if (rotateLastEvent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                throw null;
            }
            // Each move sends the total angle since the rotation began, not the step since the
            // last move.
            rotateMoveApi.touchRotateMove(rotateEngineId, angle, rotatePointers, rotateLastEvent.getEventTime());
        }

        int action2 = motionEvent.getActionMasked();
        if (action2 == MotionEvent.ACTION_DOWN) {
            // Pan step mirrors rotation: the first finger down becomes the first pointer and the
            // translation restarts at zero.
            panDetector.translation.set(0.0f, 0.0f);
            panDetector.firstPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
        } else if (action2 != MotionEvent.ACTION_UP) {
            if (action2 != MotionEvent.ACTION_MOVE) {
                if (action2 == MotionEvent.ACTION_CANCEL) {
                    // A cancel clears both ids and the translation without sending touchPanUp.
                    panDetector.firstPointerId = -1;
                    panDetector.secondPointerId = -1;
                    panDetector.translation.set(0.0f, 0.0f);
                } else if (action2 == MotionEvent.ACTION_POINTER_DOWN) {
                    // A second finger starts the pan; startPan sends touchPanDown with translation
                    // (0, 0) because it was just reset.
                    panDetector.translation.set(0.0f, 0.0f);
                    panDetector.secondPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    MultiTouchGestureHandler listener4 = panDetector.listener;
                    PointF firstPoint2 = panDetector.firstPoint;
                    PointF secondPoint2 = panDetector.secondPoint;
                    PanGestureDetector.readPointer(motionEvent, panDetector.firstPointerId, firstPoint2);
                    PanGestureDetector.readPointer(motionEvent, panDetector.secondPointerId, secondPoint2);
                    panDetector.panning = true;
                    listener4.startPan(panDetector.translation.x, panDetector.translation.y);
                } else if (action2 == MotionEvent.ACTION_POINTER_UP) {
                    // Lifting any finger other than the last ends the pan, sending touchPanUp with
                    // the last translation before clearing it.
                    panDetector.secondPointerId = -1;
                    panDetector.panning = false;
                    PointF pointF2 = panDetector.translation;
                    float x = pointF2.x;
                    float y = pointF2.y;
                    MultiTouchGestureHandler listener5 = panDetector.listener;
                    Pair pair = new Pair(Float.valueOf(x), Float.valueOf(y));
                    MultiTouchGestureHandler multiTouchGestureHandler4 = listener5;
                    CoreNativeApi panUpApi = multiTouchGestureHandler4.nativeApi;
                    int engineId4 = multiTouchGestureHandler4.engineId;
                    ArrayList pointers4 = multiTouchGestureHandler4.getPointers();
                    MotionEvent lastEvent4 = multiTouchGestureHandler4.lastEvent;
                    if (lastEvent4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                        throw null;
                    }
                    panUpApi.touchPanUp(engineId4, pair, pointers4, lastEvent4.getEventTime());
                    panDetector.translation.set(0.0f, 0.0f);
                }
            } else if (panDetector.firstPointerId != -1 && panDetector.secondPointerId != -1) {
                // Fresh points hold the current positions, so firstPoint and secondPoint remain
                // the pan's start.
                PointF nextFirstPoint2 = new PointF();
                PointF nextSecondPoint2 = new PointF();
                PanGestureDetector.readPointer(motionEvent, panDetector.firstPointerId, nextFirstPoint2);
                PanGestureDetector.readPointer(motionEvent, panDetector.secondPointerId, nextSecondPoint2);
                // With no pan active, the current positions become the start points, and a down at
                // (0, 0) is sent before the first move.
                if (!panDetector.panning) {
                    MultiTouchGestureHandler listener6 = panDetector.listener;
                    PointF firstPoint3 = panDetector.firstPoint;
                    PointF secondPoint3 = panDetector.secondPoint;
                    PanGestureDetector.readPointer(motionEvent, panDetector.firstPointerId, firstPoint3);
                    PanGestureDetector.readPointer(motionEvent, panDetector.secondPointerId, secondPoint3);
                    panDetector.translation.set(0.0f, 0.0f);
                    panDetector.panning = true;
                    listener6.startPan(panDetector.translation.x, panDetector.translation.y);
                }
                // Translation is how far the midpoint of the two fingers has moved since the
                // start. Example: start (0, 0) and (100, 0) have midpoint (50, 0); current (20,
                // 10) and (120, 10) have midpoint (70, 10), so the translation is (20, 10).
                PointF initialCenterFinal = new PointF((panDetector.firstPoint.x + panDetector.secondPoint.x) / 2.0f, (panDetector.firstPoint.y + panDetector.secondPoint.y) / 2.0f);
                PointF resultCenter = new PointF((nextFirstPoint2.x + nextSecondPoint2.x) / 2.0f, (nextFirstPoint2.y + nextSecondPoint2.y) / 2.0f);
                panDetector.translation = new PointF(resultCenter.x - initialCenterFinal.x, resultCenter.y - initialCenterFinal.y);
                MultiTouchGestureHandler panHandler = panDetector.listener;
                float x2 = panDetector.translation.x;
                float y2 = panDetector.translation.y;
                Pair pair2 = new Pair(Float.valueOf(x2), Float.valueOf(y2));
                MultiTouchGestureHandler multiTouchGestureHandler5 = panHandler;
                CoreNativeApi panMoveApi = multiTouchGestureHandler5.nativeApi;
                int engineId5 = multiTouchGestureHandler5.engineId;
                ArrayList pointers5 = multiTouchGestureHandler5.getPointers();
                MotionEvent lastEvent5 = multiTouchGestureHandler5.lastEvent;
                if (lastEvent5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lastEvent");
                    throw null;
                }
                // Each move sends the total translation since the pan started, not the step since
                // the previous move.
                panMoveApi.touchPanMove(engineId5, pair2, pointers5, lastEvent5.getEventTime());
            }
        } else {
            // On the last finger lifting, only the first id and the translation are cleared, and
            // no pan call is sent on this path.
            panDetector.firstPointerId = -1;
            panDetector.translation.set(0.0f, 0.0f);
        }
        // Returning true for every event, DOWN included, keeps the platform delivering the rest of
        // the gesture to this listener.
        return true;
    }

}
