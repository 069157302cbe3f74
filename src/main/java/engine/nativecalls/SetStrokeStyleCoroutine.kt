/*
 * Applies a stroke style to a block and suspends until native code acknowledges it, returning only
 * Unit.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.scene.assets.StrokeStyle
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setStrokeStyleCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	blockId: Int,
	strokeStyle: StrokeStyle,
) {
	engine.prepareCall()
	// strokeStyle.ordinal is what gets sent, so the number depends on the declaration order of
	// StrokeStyle. Reordering its constants changes the value native code receives.
	val async = suspendCancellableCoroutine<Unit> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
		(engine.nativeApi as BlockNativeApi).setStrokeStyle(
			owner.engine.handle(), blockId, strokeStyle.ordinal,
			impl)
		EngineInstance.postPendingRender(engine.instance)
		CallbackAwaiter.awaitCompletion(
			engine, engine.instance.getEngineId(), impl.handle, 0, cont)
	}
	return async
}
