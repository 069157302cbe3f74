/*
 * Same flow as the bold check but for italic: remap the span, ask native code, post a render, then
 * let CallbackAwaiter wait for the Boolean.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import app.text.input.TextInputView
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun canToggleItalicFontCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	blockId: Int,
	start: Int,
	end: Int,
): Boolean {
	engine.prepareCall()
	val async = suspendCancellableCoroutine<Boolean> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Boolean, Unit>(cont, dispatcher = CallbackDispatcher)
		// The range helper is given the block's text as well as the indices, so start and end are
		// resolved against that string before anything is sent.
		val (from, to) = SdkUtils.findGraphemeRange(
			owner.getString(blockId, "text/text"), start, end)
		(engine.nativeApi as BlockNativeApi).canToggleItalicFont(
			owner.engine.handle(), blockId,
			from,
			to, impl)
		EngineInstance.postPendingRender(engine.instance)
		// awaitResult gets impl.handle, the same callback object handed to canToggleItalicFont,
		// which ties this wait to this one request.
		CallbackAwaiter.awaitResult(
			engine, engine.instance.getEngineId(), impl.handle, 13, cont)
	}
	return async
}
