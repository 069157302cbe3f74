/*
 * Static helpers for view geometry and the view tree: on-screen visible bounds, the untranslated
 * screen top, an id search that climbs through parents, and a depth-first walk over descendants.
 * Both screen-position helpers use the one static location array as scratch space.
 */
package app.panel;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import geometry.PooledRect;

public final class ViewUtils {
    /**
     * Overwritten by each getLocationOnScreen call here; its values hold only until the next call.
     */
    public static final int[] location = new int[2];

    public static final Rect getVisibleBounds(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int[] iArr = location;
        view.getLocationOnScreen(iArr);
        // The view's screen rectangle, taken from the pool; it is returned to the caller and not
        // recycled here.
        Rect bounds = PooledRect.obtain(iArr[0], iArr[1], view.getWidth() + iArr[0], iArr[1] + view.getHeight());
        Rect visibleFrame = PooledRect.obtain();
        view.getWindowVisibleDisplayFrame(visibleFrame);
        // Rect.intersect leaves bounds unchanged when the two do not overlap. Example: a view at
        // (0, 1800) sized 1080x400 with visible frame (0, 0, 1080, 1900) gives (0, 1800, 1080,
        // 1900).
        bounds.intersect(visibleFrame);
        // Only the temporary frame goes back to the pool.
        PooledRect.recycle(visibleFrame);
        return bounds;
    }

    public static final float getScreenY(View view) {
        if (view != null) {
            int[] iArr = location;
            view.getLocationOnScreen(iArr);
            // Subtracting translationY gives the top without the view's translation: screen y 500
            // with translationY 100 gives 400.
            return iArr[1] - view.getTranslationY();
        }
        return 0.0f;
    }

    public static View findAncestorById(View view, int id) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewParent parent = view.getParent();
        View parentView = parent instanceof View ? (View) parent : null;
        if (parentView == null) {
            return null;
        }
        // findViewById searches the parent and its whole subtree, so a match may be a sibling,
        // view itself or one of its descendants, not only an ancestor.
        View findViewById = parentView.findViewById(id);
        // Climbs one parent per call until a match is found; a parent that is not a View ends the
        // search with null.
        return findViewById == null ? parentView != view ? findAncestorById(parentView, id) : findViewById : findViewById;
    }

    public static void forEachChild(View view, Function1 function) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            // Pre-order depth-first: each child goes to function before its own children, and the
            // starting view itself is never passed.
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "view");
                function.invoke(childAt);
                forEachChild(childAt, function);
            }
        }
    }
}
