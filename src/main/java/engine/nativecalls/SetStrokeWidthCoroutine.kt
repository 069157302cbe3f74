/*
 * Sets a block's stroke width and suspends until native code confirms it, with no result other
 * than Unit.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setStrokeWidthCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	blockId: Int,
	strokeWidth: Float,
) {
	engine.prepareCall()
	// The Float is passed through unchanged. No range check is made here, so zero or negative
	// widths go straight to native code.
	val async = suspendCancellableCoroutine<Unit> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
		(engine.nativeApi as BlockNativeApi).setStrokeWidth(
			owner.engine.handle(), blockId, strokeWidth,
			impl)
		EngineInstance.postPendingRender(engine.instance)
		CallbackAwaiter.awaitCompletion(
			engine, engine.instance.getEngineId(), impl.handle, 1, cont)
	}
	return async
}
