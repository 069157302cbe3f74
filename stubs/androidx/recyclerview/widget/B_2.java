// Stand-in for recyclerview's ItemTouchHelper gesture listener (an inner class, package-private in
// the served recyclerview): the gestures that a gesture detector hands on; it acts on none.
package androidx.recyclerview.widget;

import android.view.GestureDetector;

public class B_2 extends GestureDetector.SimpleOnGestureListener {
}
