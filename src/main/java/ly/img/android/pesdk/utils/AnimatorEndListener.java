package ly.img.android.pesdk.utils;

import android.animation.Animator;
import android.view.View;

/**
 * Keeps a tool panel's views visible while they are animated; when the animation ends uncancelled,
 * a view that faded out (alpha 0) becomes invisible and any other stays visible.
 */
public class AnimatorEndListener implements Animator.AnimatorListener {
    public final View[] views;
    public boolean cancelled = false;

    public AnimatorEndListener(View... views) {
        this.views = views;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            for (View view : views) {
                view.setVisibility(view.getAlpha() == 0f ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
