/*
 * Colors a range of a block's text through the native block API, suspending until the native
 * callback confirms it; the caller's indices are converted against the block's current text before
 * the call is sent.
 */
package engine.nativecalls

import app.scene.assets.EngineInstance
import app.text.input.TextInputView
import kotlinx.coroutines.suspendCancellableCoroutine
import session.CallbackDispatcher
import session.EngineContext
import text.TextIndices
import ly.img.engine.Color
import ly.img.engine.internal.api.BaseApi.NativeCallbackImpl
import ly.img.engine.internal.api.block.BlockNativeApi

public suspend fun EngineContext.setTextColor(
  blockRef: BlockRef,
  id: Int,
  color: Color,
  startIndex: Int,
  endIndex: Int
) {
  return suspendCancellableCoroutine { cont ->
    checkOpen()
    val callback = NativeCallbackImpl<Unit, Unit>(cont, onSuccess = CallbackDispatcher.DEFAULT)
    val api = nativeApi as BlockNativeApi
    // Map the requested range onto the block's current text.
    val (from, to) = TextIndices.toNativeRange(blockRef.getText(id, "text/text"), startIndex, endIndex)
    api.setTextColor(blockRef.engine.engineId, id, color, from, to, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // If cancelled, the callback handle is released only while the same engine is still running.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.engineId, callback.handle, 3))
  }
}
