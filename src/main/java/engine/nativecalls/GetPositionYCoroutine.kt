/*
 * Fetches a block's Y position as a Float through the native block API, suspending the caller
 * until the value comes back.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun getPositionYCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	blockId: Int,
): Float {
	engine.prepareCall()
	val async = suspendCancellableCoroutine<Float> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Float, Unit>(cont, dispatcher = CallbackDispatcher)
		(engine.nativeApi as BlockNativeApi).getPositionY(
			owner.engine.handle(), blockId, impl)
		// The render is posted after the read is issued and before the wait starts. The function
		// returns whatever value the continuation is resumed with.
		EngineInstance.postPendingRender(engine.instance)
		CallbackAwaiter.awaitValue(
			engine, engine.instance.getEngineId(), impl.handle, 28, cont)
	}
	return async
}
