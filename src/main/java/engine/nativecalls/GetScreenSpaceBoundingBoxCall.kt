/*
 * Asks the native block API for the screen-space bounding box of a list of blocks and suspends
 * until a RectF arrives. The list is passed straight through, and this code makes no check for an
 * empty list.
 */
package engine.nativecalls

import android.graphics.RectF
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import engine.context.CallbackDispatcher
import engine.context.EngineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * Returns the screen-space bounding box of the given blocks.
 */
suspend fun getScreenSpaceBoundingBox(engine: EngineContext, block: BlockRef, blockIds: List<Int>): RectF =
    suspendCancellableCoroutine { cont ->
        engine.prepare()
        val callback = BaseApi.NativeCallbackImpl<RectF, Unit>(cont, dispatcher = CallbackDispatcher)
        (engine.nativeApi as BlockNativeApi).getScreenSpaceBoundingBoxRect(block.id.engineId, blockIds, callback)
        val instance = engine.instance
        EngineInstance.postPendingRender(instance)
        // Uses awaitGet, as the other read calls do, rather than the create or modify variants.
        CallbackAwaiter.awaitGet(engine, instance.engineId, callback.handle, 1, cont)
    }
