package ly.img.android.pesdk.ui.widgets;

import android.content.Context;

/**
 * The scroll of {@link HorizontalListView#startSmoothScroll(int, boolean)} with smoothScroll set.
 * No caller sets it and none tells how it differs, so it scrolls as {@link LinearScrollAction}.
 */
public final class SmoothScrollAction extends LinearScrollAction {
    public SmoothScrollAction(Context context) {
        super(context);
    }
}
