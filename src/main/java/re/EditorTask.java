/*
 * A Runnable that a render thread runs for one editor view, with its action fixed at construction:
 * 0 draws a frame, any other value releases the EGL renderer. A frame goes ahead only if it clears
 * the view's scheduled flag and can make the renderer's context current. It then rebuilds deferred
 * values after a restart, waits until checkReady succeeds, draws through prepareFrame and swaps
 * buffers. Requests that arrived while the frame was pending are served by one extra frame at the
 * end.
 */
package re;

import app.gl.EglSurfaceHandler;

import java.util.ArrayList;
import java.util.Iterator;

public final class EditorTask implements Runnable {

    public final int action;
    public final EditorTextureView editor;

    public EditorTask(EditorTextureView editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final void run() {
        int action = this.action;
        EditorTextureView editor = this.editor;
        // action 0 renders a frame, any other action releases the renderer
        switch (action) {
            case 0:
                // Clearing the flag first lets scheduleFrame queue the next frame; a task that
                // finds the flag already false does nothing.
                if (editor.scheduled.compareAndSet(true, false)) {
                    EglSurfaceHandler eglSurfaceHandler = editor.renderer;
                    if (eglSurfaceHandler.makeCurrent()) {
                        if (editor.dirty) {

                            if (editor.restartRequired) {
                                editor.restartRequired = false;
                                // restartRequired is set when a new render thread is made, so
                                // every value is recomputed from its initializer before drawing.
                                Iterator<DeferredValue> iterator =
                                        ((ArrayList<DeferredValue>) editor.deferredValues).iterator();
                                while (iterator.hasNext()) {
                                    DeferredValue deferredValue = iterator.next();
                                    deferredValue.value = deferredValue.initializer.invoke();
                                }
                            }
                            boolean checkReady = editor.checkReady();
                            // The view stays dirty until checkReady succeeds. For example, false
                            // leaves dirty true, reschedules and draws nothing, so setup is
                            // retried on each later frame.
                            editor.dirty = checkReady ^ true;

                            if (!checkReady) {
                                editor.scheduleFrame();
                                return;
                            }
                        }
                        editor.prepareFrame();
                        eglSurfaceHandler.swapBuffers();
                        eglSurfaceHandler.releaseCurrent();

                        // Set when scheduleFrame ran while this frame was pending; any number of
                        // such calls yields one more frame.
                        if (editor.repostRequested.compareAndSet(true, false)) {
                            editor.scheduleFrame();
                        }

                    } else if (editor.attached) {
                        // makeCurrent failed: retry only while attached, otherwise the frame is
                        // dropped.
                        editor.scheduleFrame();
                    }
                }

                return;

            default:
                // Queued by onDetachedFromWindow as a separate task with action 1.
                editor.renderer.release();
                return;
        }

    }
}
