/*
 * Common base for editor layers: it keeps the state handler, a lazily looked-up EditorShowState
 * and the display density, and it manages attach, detach and enabled state. Attaching and
 * detaching act only on a real change of state: each runs its UI hook and registers or unregisters
 * the layer with the state handler. UI redraws are requested by marking the show state's overlay
 * dirty rather than by drawing directly.
 */
package ly.img.android.pesdk.backend.layer.base;

import app.util3.N_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.Keep;


import license.AppContext;

import ly.img.android.pesdk.backend.layer.StateLookup;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

import app.settings.Saver;
import app.settings.StateHandler;

public abstract class LayerBase implements Layer, Saver {

    /**
     * Whether the layer draws a UI overlay; RenderableLayerBase.render also invalidates the UI
     * when this is set.
     */
    private boolean willDrawUi;

    protected boolean isAttached;

    protected boolean isEnabled;

    @Keep
    public LayerBase(StateHandler stateHandler) {
        super();
        N_2.m(stateHandler, "stateHandler");
        this.stateHandler = stateHandler;
        // The show state is resolved through StateLookup only on first use.
        this.showStateLazy = LazyKt.lazy(new StateLookup(this, 8));
        // Density is read once here, at construction.
        this.uiDensity = AppContext.getAppResource().getDisplayMetrics().density;
    }

    public void bindStateHandler(StateHandler stateHandler) {
        N_2.m(stateHandler, "stateHandler");
        this.setStateHandler(stateHandler);
    }

    public final EditorShowState getShowState() {
        return (EditorShowState) this.showStateLazy.getValue();
    }

    @Override
    public StateHandler getStateHandler() {
        return this.stateHandler;
    }

    @Override
    public boolean onAttached() {
        // A repeat call does nothing and returns false; the UI hook runs before the state handler
        // attaches the layer.
        if (!this.isAttached) {
            this.isAttached = true;
            this.onAttachedToUI(this.getStateHandler());
            this.getStateHandler().attachLayer(this);
            return true;
        } else {
            return false;
        }
    }

    @Keep
    public void onAttachedToUI(StateHandler stateHandler) {
        N_2.m(stateHandler, "stateHandler");
    }

    @Override
    public boolean onDetached() {
        // Reverse order of onAttached: the layer is unregistered from the state handler before the
        // UI hook runs.
        if (this.isAttached) {
            this.isAttached = false;
            this.getStateHandler().detachLayer(this);
            this.onDetachedFromUI(this.getStateHandler());
            return true;
        } else {
            return false;
        }
    }

    @Keep
    public void onDetachedFromUI(StateHandler stateHandler) {
        N_2.m(stateHandler, "stateHandler");
    }

    public void onDrawUI(Canvas canvas) {
        N_2.m(canvas, "canvas");
    }

    /**
     * Marks the overlay dirty instead of drawing, so the UI is redrawn on the next pass.
     */
    public final void postInvalidateUi() {
        this.getShowState().markDirty("EditorShowState.UI_OVERLAY_INVALID", false);
    }

    @Override
    public void setImageRect(Rect imageRect) {
        // A change of image rectangle only triggers a UI redraw here; the rectangle itself is not
        // stored.
        this.postInvalidateUi();
    }

    @Override
    public void setStateHandler(StateHandler stateHandler) {
        N_2.m(stateHandler, "<set-?>");
        this.stateHandler = stateHandler;
    }

    public boolean getWillDrawUi() {
        return this.willDrawUi;
    }

    public void setWillDrawUi(boolean willDrawUi) {
        this.willDrawUi = willDrawUi;
    }

    @Override
    public void onActivated() {
        this.isEnabled = true;
    }

    @Override
    public void onDeactivated() {
        this.isEnabled = false;
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    protected float uiDensity;

    private final Lazy showStateLazy;

    private StateHandler stateHandler;
}
