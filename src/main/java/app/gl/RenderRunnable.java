/*
 * Runnable posted for a RenderSurface that does one of two things by kind: kind 1 draws a
 * requested frame, and any other kind refreshes the surface. The drawing path consumes
 * renderRequested once. It renders with the EGL handler enabled when a surface exists, or
 * off-surface when background rendering is allowed. Its finally block disables an enabled handler
 * and reschedules when needed.
 */
package app.gl;

import android.util.Log;

public final class RenderRunnable implements Runnable {

    /**
     * 1 selects drawing; 0 and every other value call refreshSurface(true).
     */
    public final int kind;
    public final RenderSurface owner;

    public RenderRunnable(RenderSurface owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.owner.refreshSurface(true);
                return;
            }
            case 1: {
                RenderSurface owner = this.owner;
                // Draws a requested frame; afterwards a frame requested meanwhile is scheduled again.
                if (owner.renderRequested.compareAndSet(true, false)) {
                    try {
                        if (owner.hasSurface) {
                            if (owner.eglSurfaceHandler.enable()) {
                                if (owner.canRender()) {
                                    // Cleared before render(), so a request that arrives during
                                    // render or swap sets it again and is caught in finally.
                                    owner.renderPending.set(false);
                                    owner.render();
                                    owner.eglSurfaceHandler.swapBuffers();
                                } else {
                                    // Handler enabled but the surface is not ready to render: the
                                    // request is retried later.
                                    RenderSurface.scheduleRender(owner);
                                }
                            } else {
                                RenderSurface.scheduleRender(owner);
                            }
                        } else if (owner.getAllowBackgroundRender() && owner.canRender()) {
                            owner.render();
                        }
                    } catch (IllegalStateException e) {
                        // The exception is logged rather than propagated; the finally block runs
                        // either way.
                        Log.e("IMGLY", "eglSurfaceHandler is already enabled", e);
                    } finally {
                        EglSurfaceHandler handler = owner.eglSurfaceHandler;
                        if (handler.isEnabled) {
                            handler.disable();
                            if (owner.renderPending.compareAndSet(true, false)) {
                                RenderSurface.scheduleRender(owner);
                            }
                        } else if (owner.getAllowBackgroundRender()) {
                            RenderSurface.scheduleRender(owner);
                        }
                    }
                }
                return;
            }
            default: {
                this.owner.refreshSurface(true);
            }
        }
    }
}
