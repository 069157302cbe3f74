package app.tasks;

import android.view.View;

import ly.img.android.pesdk.ui.widgets.ExpandableView;

/**
 * A layout step posted to a view, chosen by kind. Kind 14 is ExpandableView's first layout pass:
 * the view and all its descendants are asked to lay out again.
 */
public final class LayoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ExpandableView.requestLayoutRecursive((View) target);
                break;
            default:
                throw new IllegalStateException("No layout step of kind " + kind);
        }
    }
}
