package ly.img.android.pesdk.ui.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The scroll that {@link HorizontalListView#smoothScrollToPosition(int)} runs: RecyclerView's
 * linear smooth scroll to the target position.
 */
public class LinearScrollAction extends LinearSmoothScroller {
    public LinearScrollAction(Context context) {
        super(context);
    }
}
