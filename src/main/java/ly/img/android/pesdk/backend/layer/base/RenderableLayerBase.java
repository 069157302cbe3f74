/*
 * Base for layers that render into the preview: it throttles redraw requests, tracks the
 * image-to-screen matrix and holds setup blocks for GL subclasses. render() either marks the
 * preview dirty and posts an IdleRedrawRunnable to the main thread, or, while one is still
 * pending, only records that another redraw is wanted, which the runnable then replays. Flags
 * shared across threads are volatile.
 */
package ly.img.android.pesdk.backend.layer.base;

import app.util3.N_2;
import kotlin.LazyKt;
import kotlin.Lazy;
import android.content.res.Resources;


import java.util.ArrayList;
import java.util.List;

import license.AppContext;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TouchGesture;

import app.matrix.PooledMatrix;

import app.imaging.ImageTask;

import app.settings.StateHandler;

public abstract class RenderableLayerBase extends LayerBase {

    public RenderableLayerBase(StateHandler stateHandler) {
        super(stateHandler);
        N_2.m(stateHandler, "stateHandler");
    }

    public final PooledMatrix getImageToScreenUITransformation() {
        return this.imageToScreenUITransformation;
    }

    public final Resources getResources() {
        Resources resources = AppContext.getAppResource();
        N_2.l(resources, "getAppResource()");
        return resources;
    }

    public final boolean isHeadlessRenderer() {
        // Computed once by an ImageTask on first call; later calls return the cached value.
        return (Boolean) this.isHeadlessRendererLazy.getValue();
    }

    public void onWorldTransformationChanged(EditorShowState showState) {
        N_2.m(showState, "showState");
        // The obtained matrix is set into the layer's own matrix and then recycled, so only
        // imageToScreenUITransformation keeps the values.
        PooledMatrix currentMatrix = showState.getTransformMatrix();
        this.imageToScreenUITransformation.set(currentMatrix);
        currentMatrix.recycle2();
    }

    public void render() {
        // Example: three render() calls before the posted runnable runs give one dirty mark and
        // one post. The second and third calls only set hasBusyRedrawRequest, and the runnable
        // then issues one extra render.
        if (this.renderIdle) {
            this.renderIdle = false;
            if (this.getWillDrawUi()) {
                this.postInvalidateUi();
            }

            this.getShowState().markDirty("EditorShowState.PREVIEW_DIRTY", false);
            ThreadUtils.mainHandler.post(this.postIdle);
        } else {
            this.hasBusyRedrawRequest = true;
        }

    }

    public final void setImageToScreenUITransformation(PooledMatrix imageToScreenUITransformation) {
        N_2.m(imageToScreenUITransformation, "<set-?>");
        this.imageToScreenUITransformation = imageToScreenUITransformation;
    }

    @Override
    public boolean doRespondOnClick(TouchGesture touchGesture) {
        return false;
    }

    public final List<SetupInit> getSetupBlocks() {
        return this.setupBlocks;
    }

    public abstract boolean glSetup();

    @Override
    public boolean isSelectable() {
        return true;
    }

    /**
     * Initialised from the show state during field setup, which runs after LayerBase has created
     * the lazy lookup.
     */
    private PooledMatrix imageToScreenUITransformation = getShowState().getTransformMatrix();

    private final Lazy isHeadlessRendererLazy = LazyKt.lazy(new ImageTask(this, 19));

    volatile boolean hasBusyRedrawRequest;

    volatile boolean renderIdle = true;

    private final IdleRedrawRunnable postIdle = new IdleRedrawRunnable(this);

    /**
     * Setup blocks whose values GlLayerBase recomputes when it reinitialises after losing the GL
     * context.
     */
    private final List<SetupInit> setupBlocks = new ArrayList<>();
}
