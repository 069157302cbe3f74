/*
 * Base for layers drawn with GL: glDrawLayer runs the setup blocks and glSetup when needed, then
 * draws if the subclass allows it. A LayerReleaseCallback sets needBlocksInit and needSetup back
 * to true when the GL context is released or rebound, so the next draw rebuilds everything.
 * Activating or deactivating toggles isEnabled and requests a redraw.
 */
package ly.img.android.pesdk.backend.layer.base;


import app.util3.N_2;
import app.editor.config2.GlContextDetector;

import java.util.Iterator;

import request.RenderRequest;

import app.settings.StateHandler;

public abstract class GlLayerBase extends RenderableLayerBase {

    public GlLayerBase(StateHandler stateHandler) {
        super(stateHandler);
        N_2.m(stateHandler, "stateHandler");
    }

    /**
     * Returns true only when setup is done and no draw step flagged the frame incomplete. While
     * glSetup keeps failing it returns false, so the caller can retry on a later frame.
     */
    public final boolean glDrawLayer(RenderRequest requested) {
        N_2.m(requested, "requested");
        // Reset first so that only flags raised during this draw count.
        this.isIncomplete = false;
        if (this.needBlocksInit) {
            this.needBlocksInit = false;
            this.needSetup = true;
            // A new release callback of kind 1 replaces the previous one, so a later context
            // release or rebind resets these flags again.
            this.glContextDestroyDetectionDummy = new LayerReleaseCallback(this, 1);
            Iterator<SetupInit> setupBlocks = this.getSetupBlocks().iterator();

            while (setupBlocks.hasNext()) {
                SetupInit setupBlock = setupBlocks.next();
                // Each setup block's value is recomputed from its initializer, replacing values
                // made for the previous context.
                setupBlock.setValue(setupBlock.getInitializer().invoke());
            }
        }

        if (this.needSetup) {
            // needSetup stays true while glSetup returns false, and afterGlSetupDone runs once
            // after each successful setup.
            this.needSetup = !this.glSetup();
            if (!this.needSetup) {
                this.afterGlSetupDone();
            }
        }

        if (!this.needSetup) {
            if (this.shouldDrawLayer()) {
                this.onDrawLayer(requested);
            }

            return !this.isIncomplete;
        } else {
            return false;
        }
    }

    @Override
    public void onActivated() {
        this.isEnabled = true;
        this.render();
    }

    @Override
    public void onDeactivated() {
        this.isEnabled = false;
        this.render();
    }

    public abstract void onDrawLayer(RenderRequest requested);

    public void onRebound() {
    }

    public boolean shouldDrawLayer() {
        return true;
    }

    public void afterGlSetupDone() {
    }

    @Override
    public final void finalize() {
        this.glContextDestroyDetectionDummy = null;
    }

    public final void flagAsIncomplete() {
        this.isIncomplete = true;
    }

    public final boolean getNeedSetup() {
        return this.needSetup;
    }

    public final void setNeedSetup(boolean needSetup) {
        this.needSetup = needSetup;
    }

    public final boolean isIncomplete() {
        return this.isIncomplete;
    }

    public final boolean isSetupDone() {
        return !this.needSetup;
    }

    private boolean needSetup = true;

    private boolean isIncomplete;

    /**
     * Package-visible so LayerReleaseCallback can set it; it starts true so the first draw runs
     * the setup blocks.
     */
    boolean needBlocksInit = true;

    private GlContextDetector glContextDestroyDetectionDummy;
}
