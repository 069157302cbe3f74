/*
 * Tests TouchGesture hit testing against a source-to-screen matrix, the pinch transform diff, and
 * how TransformedVector maps its position again when its transformation changes. Touch events are
 * built from flat x,y pairs by the event helper. Gestures and diffs are taken from obtain and
 * given back through recycle.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.matrix.FloatRect;
import app.matrix.PooledMatrix;

@RunWith(RobolectricTestRunner.class)
public class TouchGestureTest {
    /**
     * The xy values are read in pairs, and integer division makes count half the array length.
     * Each pointer's id equals its index, so the events' pointer ids stay 0..count-1.
     */
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void hitTestMapsTheTouchIntoTheSourceSpace() {
        PooledMatrix sourceToScreen = PooledMatrix.obtain();
        sourceToScreen.setScale(2f, 2f);
        FloatRect rect = new FloatRect(10f, 10f, 20f, 30f);

        // With a 2x scale, the touch at (30,40) maps back to source (15,20), inside x 10..20 and y
        // 10..30. The touch at (50,40) maps to (25,20), which lies outside the x range.
        TouchGesture inside = TouchGesture.obtain(event(MotionEvent.ACTION_DOWN, 30f, 40f), new Matrix(), true);
        assertTrue(inside.hitTest(rect, sourceToScreen));
        TouchGesture outside = TouchGesture.obtain(event(MotionEvent.ACTION_DOWN, 50f, 40f), new Matrix(), true);
        assertFalse(outside.hitTest(rect, sourceToScreen));
    }

    @Test
    public void pinchGivesScaleAndCentreMovement() {
        // These gestures are recycled at once. Even so, the diff below is measured from the
        // two-finger start at (100,100) and (200,100), so that start outlives the recycled
        // objects.
        TouchGesture.obtain(event(MotionEvent.ACTION_DOWN, 100f, 100f), new Matrix(), false).recycle();
        // Putting pointer index 1 into the action's index bits marks the second finger going down.
        TouchGesture.obtain(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 100f, 200f, 100f), new Matrix(), false).recycle();
        TouchGesture move = TouchGesture.obtain(event(MotionEvent.ACTION_MOVE, 50f, 120f, 250f, 120f), new Matrix(), false);

        // The finger distance goes from 100 (100 to 200) to 200 (50 to 250), giving scale 2 and
        // distanceDiff 100. The centre moves from (150,100) to (150,120), giving xDiff 0 and yDiff
        // 20.
        TransformDiff diff = move.obtainTransformDiff();
        assertEquals(2f, diff.scale, 1e-4f);
        assertEquals(100f, diff.distanceDiff, 1e-4f);
        assertEquals(0f, diff.xDiff, 1e-4f);
        assertEquals(20f, diff.yDiff, 1e-4f);
        diff.recycle();
        move.recycle();
    }

    @Test
    public void vectorKeepsTheSideLastSetWhenTheTransformationChanges() {
        TransformedVector vector = new TransformedVector();
        PooledMatrix matrix = PooledMatrix.obtain();
        matrix.setScale(2f, 2f);
        vector.setTransformation(matrix, 1, 1);
        vector.setSourceTransform(10f, 20f, 30f, 15f, 45f);
        // Under the 2x scale, source x 10 becomes 20, y 20 becomes 40 and width 30 becomes 60. A
        // uniform scale leaves the 45° rotation unchanged.
        assertEquals(20f, vector.getDestinationX(), 1e-4f);
        assertEquals(40f, vector.getDestinationY(), 1e-4f);
        assertEquals(60f, vector.getDestinationWidth(), 1e-4f);
        assertEquals(45f, vector.getDestinationRotation(), 1e-3f);

        // The source was set last: a new transformation maps it again.
        matrix.setScale(3f, 3f);
        vector.setTransformation(matrix, 1, 1);
        // With the scale now 3, source x 10 maps to 30.
        assertEquals(30f, vector.getDestinationX(), 1e-4f);

        // Now the destination is set and the source not yet read: the source follows it through
        // the inverse of the new transformation.
        vector.setDestinationPosition(90f, 60f);
        matrix.setScale(1f, 1f);
        vector.setTransformation(matrix, 1, 1);
        // Under the identity matrix, the inverse carries destination (90,60) back to the same
        // source point.
        assertEquals(90f, vector.getSourceX(), 1e-4f);
        assertEquals(60f, vector.getSourceY(), 1e-4f);
    }
}
