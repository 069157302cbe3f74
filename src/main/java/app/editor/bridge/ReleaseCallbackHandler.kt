package app.editor.bridge

import app.editor.engine.EngineContext

/**
 * Cancellation hook that frees a pending native callback.
 */
internal class ReleaseCallbackHandler(
    private val context: EngineContext,
    private val sceneId: Int,
    private val callbackId: Int,
) : (Throwable?) -> Unit {
    /** The camera calls name their call too; every call is released the same way. */
    constructor(context: EngineContext, sceneId: Int, callbackId: Int, method: Int) : this(context, sceneId, callbackId)

    override fun invoke(cause: Throwable?) {
        // Release only while the engine instance that issued the callback is still running
        if (!context.instance.isRunning) return
        // A different engine id means the callback came from an earlier instance.
        val currentSceneId = context.instance.engineId
        if (sceneId != currentSceneId) return

        context.instance.coreApi.releaseCallback(sceneId, callbackId)
    }
}
