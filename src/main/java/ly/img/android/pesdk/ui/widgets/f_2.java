package ly.img.android.pesdk.ui.widgets;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The expand (mode 0) or collapse (mode 1) animation of an {@link ExpandableView}: its height
 * grows from 1 px to the measured height, or shrinks from that height, after which the view is
 * gone.
 */
public final class f_2 extends Animation {
    private final ExpandableView view;
    private final int height;
    private final int mode;

    public f_2(ExpandableView view, int height, int mode) {
        this.view = view;
        this.height = height;
        this.mode = mode;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (mode == 0) {
            // At the end the view wraps its content again.
            view.setHeight(interpolatedTime == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (height * interpolatedTime));
        } else if (interpolatedTime == 1f) {
            view.setVisibility(View.GONE);
        } else {
            view.setHeight(height - (int) (height * interpolatedTime));
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
