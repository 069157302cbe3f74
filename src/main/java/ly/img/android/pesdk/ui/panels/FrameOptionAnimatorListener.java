/*
 * Keeps a frame panel's slider view in step with one animation. The slider is made visible when
 * the animation starts. When the animation ends without being cancelled, visibility is set from
 * the final alpha and the stored value is applied to the slider.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.view.View;

public final class FrameOptionAnimatorListener implements Animator.AnimatorListener {
    public final FrameOptionToolPanel panel;
    public final float value;
    public boolean cancelled;

    public FrameOptionAnimatorListener(FrameOptionToolPanel panel, float value) {
        this.panel = panel;
        this.value = value;
        cancelled = false;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        panel.sliderView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Android reports a cancel before the end callback, so a cancelled run skips both the
        // visibility update and the value.
        if (!cancelled) {
            // An alpha of exactly 0 means the slider faded out, so it becomes INVISIBLE; any other
            // alpha keeps it VISIBLE.
            panel.sliderView.setVisibility(panel.sliderView.getAlpha() == 0 ? View.INVISIBLE : View.VISIBLE);
            panel.sliderView.setValue(value);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
