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
        view.setHeight(mode == 0 ? (int) (height * interpolatedTime) : height - (int) (height * interpolatedTime));
    }

    /** At the end (a bouncing interpolation need not end at exactly 1) the view wraps its content again, or is gone. */
    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        boolean running = super.getTransformation(currentTime, outTransformation);
        if (!running && mode == 0) {
            view.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (!running) {
            view.setVisibility(View.GONE);
        }
        return running;
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
