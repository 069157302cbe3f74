/*
 * Animation callbacks shared by several tool panels, where type decides which panel is cast and
 * what happens. For type 1 the sticker seek bar is shown on start. At the end, if the run was not
 * cancelled, the seek bar becomes invisible or visible depending on its final alpha. For every
 * other type only the end matters: the keyboard becomes visible when the animation ran through and
 * hidden when it was cancelled.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.view.View;

/**
 * type picks the panel: 0 LegacyObviLixToolPanel, 1 StickerOptionToolPanel, 2
 * ObviLixToolPanel, anything else TextToolPanel. The panel passed in must match its type or the
 * casts throw.
 */
public final class ToolPanelAnimatorListener implements Animator.AnimatorListener {
    public final AbstractToolPanel panel;
    public final int type;
    public boolean cancelled;

    public ToolPanelAnimatorListener(AbstractToolPanel panel, int type) {
        this.type = type;
        this.panel = panel;
        cancelled = false;
    }

    /**
     * This constructor fixes type at 1 and leaves cancelled at its default false, the same start
     * as the other constructor.
     */
    public ToolPanelAnimatorListener(StickerOptionToolPanel panel) {
        type = 1;
        this.panel = panel;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (type) {
            case 1:
                ((StickerOptionToolPanel)panel).seekBar.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0:
                ((LegacyObviLixToolPanel)panel).setKeyboardVisible(!cancelled);
                break;
            case 1:
                if (!cancelled) {
                    ((StickerOptionToolPanel)panel).seekBar.setVisibility(((StickerOptionToolPanel)panel).seekBar.getAlpha() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                return;
            case 2:
                ((ObviLixToolPanel)panel).setKeyboardVisible(!cancelled);
                break;
            default:
                ((TextToolPanel)panel).setKeyboardVisible(!cancelled);
                break;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Every type records the cancel the same way, by setting the flag that onAnimationEnd
        // reads.
        switch (type) {
            case 0:
                cancelled = true;
                break;
            case 1:
                cancelled = true;
                break;
            case 2:
                cancelled = true;
                break;
            default:
                cancelled = true;
        }

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
