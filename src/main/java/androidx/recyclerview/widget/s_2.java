package androidx.recyclerview.widget;

import android.animation.Animator;
import android.view.View;

/**
 * The panels' slider fade listener (an app class under this name, not RecyclerView's): the views
 * show when the animation starts; unless it was cancelled, a view that ends fully transparent is
 * made INVISIBLE. The panels pass kind 2.
 */
public final class s_2 implements Animator.AnimatorListener {
    public final View[] views;
    public final int kind;
    public boolean cancelled;

    public s_2(View[] views, int kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            for (View view : views) {
                view.setVisibility(view.getAlpha() == 0 ? View.INVISIBLE : View.VISIBLE);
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
