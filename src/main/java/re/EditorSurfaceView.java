/*
 * A surface-backed editor view that takes its editor state from the view's context, or builds a
 * standalone one in edit mode, and listens to its own surface holder. The surface callbacks keep
 * an atomic flag saying whether the surface is gone, and creating a surface turns rendering back
 * on. Redrawing the UI goes through invalidateUiOverlay, which invalidates the view and, only when
 * this view draws the UI, sends an overlay-invalid event to the show state.
 */
package re;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import app.gl.RenderSurface;
import app.settings.StateHandler;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EditorSurfaceView extends RenderSurface implements SurfaceHolder.Callback {

    /**
     * Starts false; true from surfaceDestroyed until the next surfaceCreated.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Starts true; decides whether invalidateUiOverlay also sends the overlay event to the show
     * state.
     */
    public boolean willDrawUi = true;
    /** The editor state of the view's context (a standalone one in edit mode). */
    public final StateHandler stateHandler;
    /** The display density that the UI overlay is drawn at. */
    public float uiDensity;

    public EditorSurfaceView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        // Edit mode, the layout preview, gets a fresh StateHandler instead of one looked up from
        // the context.
        this.stateHandler = isInEditMode() ? new StateHandler(context) : StateHandler.fromViewContext(context);

        setUiDensity(getResources().getDisplayMetrics().density);

        // SurfaceView sets willNotDraw by default; clearing it lets onDraw run for this view.
        setWillNotDraw(false);

        // From here on the holder reports surface creation, changes and destruction to this view.
        getHolder().addCallback(this);
    }

    public StateHandler getStateHandler() {
        return this.stateHandler;
    }

    public final float getUiDensity() {
        return this.uiDensity;
    }

    public final void setUiDensity(float density) {
        this.uiDensity = density;
    }

    public final EditorShowState getShowState() {
        // Looked up in the state handler on every call; the model is not cached here.
        return (EditorShowState) this.stateHandler.getStateModel(EditorShowState.class);
    }

    public final boolean getWillDrawUi() {
        return this.willDrawUi;
    }

    public final void invalidateUiOverlay() {
        // The view is invalidated first. The overlay is only marked invalid when this view draws the
        // UI.
        super.invalidate();
        if (getWillDrawUi()) {
            getShowState().dispatchEvent("EditorShowState.UI_OVERLAY_INVALID", false);
        }
    }

    public final void setWillDrawUi(boolean z) {
        this.willDrawUi = z;
    }

    @Override
    public final void surfaceChanged(
            SurfaceHolder holder,
            int format,
            int width,
            int height
    ) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        destroyed.set(false);
        // Rendering is re-enabled each time a new surface appears.
        setRenderEnabled(true);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        destroyed.set(true);
    }

}
