/*
 * Defers a state change to the end of an animation: when it ends, the stored value and start and
 * end points are passed to EditorShowState.D, unless it was cancelled.
 */
package editor;

import android.animation.Animator;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

public final class ShowAnimationListener implements Animator.AnimatorListener {
	public float value;
	public final float[] startPoint = new float[]{0.0F, 0.0F};
	public final float[] endPoint = new float[]{0.0F, 0.0F};
	public final EditorShowState showState;
	public boolean cancelled;

	@Override
	public final void onAnimationCancel(Animator animation) {
		cancelled = true;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		if (!this.cancelled) {
			this.showState.D(this.value, this.startPoint, this.endPoint);
		}
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		// Reset on each start because Android calls onAnimationEnd after a cancel too.
		this.cancelled = false;
	}

	public ShowAnimationListener(EditorShowState showState) {
		this.showState = showState;
	}
}
