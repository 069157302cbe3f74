/*
 * Counterpart of the X-mode reader for the vertical axis: one native getPositionYMode request,
 * whose result is returned as an uninterpreted Int.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun getPositionYModeCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	blockId: Int,
): Int {
	// prepareCall runs before the suspension block, so it has already taken effect by the time a
	// cancellation could interrupt the wait.
	engine.prepareCall()
	val async = suspendCancellableCoroutine<Int> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher)
		(engine.nativeApi as BlockNativeApi).getPositionYMode(
			owner.engine.handle(), blockId, impl)
		EngineInstance.postPendingRender(engine.instance)
		CallbackAwaiter.awaitValue(
			engine, engine.instance.getEngineId(), impl.handle, 29, cont)
	}
	return async
}
