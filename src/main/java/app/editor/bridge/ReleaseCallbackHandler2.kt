package app.editor.bridge

import core.EngineContext

/**
 * Releases a pending native callback on cancellation, but only while the engine
 * is still alive and is the same engine the callback was registered with.
 */
internal class ReleaseCallbackHandler2(
    private val editor: EngineContext,
    private val releaseCallbackNumId: Int,
    private val callbackId: Int,
) : (Throwable?) -> Unit {
    /**
     * Runs for any cancellation cause; the cause is not used.
     */
    override fun invoke(cause: Throwable?) {
        if (!editor.engineInstance.isAlive()) return
        // The handle belongs to the engine it was registered with, so a replaced engine gets no
        // release.
        if (releaseCallbackNumId != editor.engineInstance.engineId) return
        editor.engineInstance.coreApi.releaseCallback(releaseCallbackNumId, callbackId)
    }
}
