/*
 * Layout that starts hidden and whose height is set directly, after which its whole subtree is
 * laid out again. A LayoutRunnable built with this view is posted from the constructor, so it runs
 * from the view's message queue after construction.
 */
package ly.img.android.pesdk.ui.widgets;

import app.tasks.LayoutRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ExpandableView extends RelativeLayout {

    public ExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setVisibility(GONE);
        post(new LayoutRunnable(this, 14));
    }

    /**
     * Depth-first: every descendant requests layout before the group itself does.
     */
    public static void requestLayoutRecursive(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                requestLayoutRecursive(group.getChildAt(i));
            }
        }
        view.requestLayout();
   }

    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // A height of 0 is stored as 1 pixel; negative LayoutParams constants such as MATCH_PARENT
        // pass through unchanged.
        layoutParams.height = height == 0 ? 1 : height;
        setLayoutParams(layoutParams);
        requestLayoutRecursive(this);
    }
}
