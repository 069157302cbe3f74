/*
 * Creates a block of the given kind through the native API and suspends until its Int id is
 * returned.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.BlockKind
import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun createBlockCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	type: BlockKind,
): Int {
	engine.prepareCall()
	// Native code receives type.key rather than the BlockKind itself. The engine handle comes from
	// owner.engine, while the awaiter below uses engine.instance's id.
	val async = suspendCancellableCoroutine<Int> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Int, Unit>(cont, dispatcher = CallbackDispatcher)
		(engine.nativeApi as BlockNativeApi).create(owner.engine.handle(), type.key, impl)
		EngineInstance.postPendingRender(engine.instance)
		CallbackAwaiter.awaitResult(
			engine, engine.instance.getEngineId(), impl.handle, 14, cont)
	}
	return async
}
