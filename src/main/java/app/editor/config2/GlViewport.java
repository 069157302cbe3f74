/*
 * Tracks the active viewport in a static StateStore entry and applies each viewport's bounds with
 * glViewport, so viewports can nest. Enabling one with rememberParent saves the stored viewport as
 * its parent. Disabling it then re-enables that parent and stores it again.
 */
package app.editor.config2;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

public final class GlViewport {

    public static final StateStore STATE_STORE;
    public static final ViewportProperties SHARED_KEY;
    public final Rect bounds = new Rect();
    public boolean enabled;
    public GlViewport parent;

    static {
        STATE_STORE = new StateStore(ViewportDefaults.DEFAULT);
        SHARED_KEY = new ViewportProperties();
    }

    public final void disable() {
        if (this.enabled) {
            this.enabled = false;
            STATE_STORE.setValue(SHARED_KEY, ViewportProperties.properties[0], null);
            GlViewport parent = this.parent;
            if (parent != null) {
                // enable(false) keeps the parent's own parent link, so a chain A, B, C unwinds one
                // level for each disable.
                parent.enable(false);
                STATE_STORE.setValue(SHARED_KEY, ViewportProperties.properties[0], parent);
                return;
            }
            return;
        }
        // Reached when disable is called on a viewport that is not enabled; nothing changes.
        Log.e("PESDK", "You tried to disable GlViewport in wrong order");
    }

    public final void enable(boolean rememberParent) {
        if (this.enabled) {
            return;
        }
        this.enabled = true;
        if (rememberParent) {
            // Remember the currently active viewport to restore it on disable
            GlViewport other = (GlViewport) STATE_STORE.getValue(SHARED_KEY, ViewportProperties.properties[0]);
            // Clearing the previous viewport's flag lets its later enable(false) apply its bounds
            // again instead of returning early.
            if (other != null) {
                other.enabled = false;
            } else {
                other = null;
            }
            this.parent = other;
        }
        GLES20.glViewport(bounds.left, bounds.top, bounds.width(), bounds.height());
        STATE_STORE.setValue(SHARED_KEY, ViewportProperties.properties[0], this);
    }

    public final void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }
}
