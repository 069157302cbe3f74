/*
 * Writes one named color property on a block through the native block API, and suspends the
 * coroutine until the engine acknowledges the write.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi
import bridge.CallbackDispatcher
import bridge.EngineContext

class ColorPropertySetter(
    private val session: EngineContext,
    private val block: BlockRef,
    private val blockId: Int,
    private val propertyName: String,
    private val color: Color,
) {
    /**
     * The Color object and the property name go to the native call unchanged, and the continuation
     * resumes only through the callback created on the next line.
     */
    suspend fun set(): Unit = suspendCancellableCoroutine { continuation ->
        session.prepare()
        val callback = NativeCallbackImpl<Unit, Unit>(continuation, dispatcher = CallbackDispatcher.DEFAULT)
        (session.api as BlockNativeApi).setColor(block.engine.engineId, blockId, propertyName, color, callback)
        val engine = session.engine
        EngineInstance.postPendingRender(engine)
        // The wait starts after the pending render is posted for the same engine whose id goes in
        // with the callback handle.
        CallbackAwaiter.awaitUnit(session, engine.engineId, callback.handle, 25, continuation)
    }
}
