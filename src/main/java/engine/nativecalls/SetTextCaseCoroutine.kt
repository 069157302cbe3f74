/*
 * Changes the letter case of a span of a text block's text and suspends until native code
 * finishes. As in the toggle checks, the span is remapped against the block's text before it is
 * sent.
 */
package engine.nativecalls

import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.imaging.CallbackAwaiter
import app.scene.assets.EngineInstance
import app.sdk.helpers.SdkUtils
import app.text.input.TextInputView
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.TextCase
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi

suspend fun setTextCaseCoroutine(
	engine: EngineContext,
	owner: BlockRef,
	blockId: Int,
	start: Int,
	end: Int,
	textCase: TextCase,
) {
	engine.prepareCall()
	val async = suspendCancellableCoroutine<Unit> { cont ->
		val impl = BaseApi.NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher)
		// The range is computed from the "text/text" string together with start and end. textCase
		// is sent by ordinal, so the order of TextCase's constants decides the value native code
		// gets.
		val (from, to) = SdkUtils.findGraphemeRange(
			owner.getString(blockId, "text/text"), start, end)
		(engine.nativeApi as BlockNativeApi).setTextCase(
			owner.engine.handle(), blockId, textCase.ordinal,
			from,
			to, impl)
		EngineInstance.postPendingRender(engine.instance)
		CallbackAwaiter.awaitCompletion(
			engine, engine.instance.getEngineId(), impl.handle, 2, cont)
	}
	return async
}
