/*
 * Reads a named string property from a block through the native block API and suspends until the
 * String result is delivered.
 */
package engine.nativecalls

import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Gets the string value of the given property.
 */
suspend fun getString(engine: EngineContext, block: BlockRef, blockId: Int, propertyName: String): String =
    suspendCancellableCoroutine { cont ->
        engine.prepare()
        // The first type argument is String, which matches the function's return type and the
        // continuation's value type.
        val callback = BaseApi.NativeCallbackImpl<String, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.nativeApi as BlockNativeApi).getString(block.id.engineId, blockId, propertyName, callback)
        val instance = engine.instance
        EngineInstance.postPendingRender(instance)
        CallbackAwaiter.awaitGet(engine, instance.engineId, callback.handle, 3, cont)
    }
