/*
 * Base for layers that draw only a UI overlay: they are always selectable, mark themselves as UI
 * drawers at construction, and redraw the overlay when activated or deactivated. sizeRect follows
 * the view size passed to onSizeChanged and is anchored at the origin.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

import app.matrix.PooledMatrix;

import app.settings.StateHandler;

public abstract class UiLayerBase extends LayerBase {

    @Override
    public final boolean isSelectable() {
        return true;
    }

    public final PooledMatrix transformation = PooledMatrix.obtainPermanent();

    public final Rect sizeRect = new Rect();

    public UiLayerBase(StateHandler stateHandler) {
        super(stateHandler);
        this.setWillDrawUi(true);
    }

    @Override
    public void onActivated() {
        this.isEnabled = true;
        this.postInvalidateUi();
    }

    @Override
    public void onDeactivated() {
        this.isEnabled = false;
        this.postInvalidateUi();
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        this.sizeRect.set(0, 0, width, height);
    }
}
