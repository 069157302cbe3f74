package engine.nativecalls

import app.scene.assets.EngineInstance
import kotlinx.coroutines.suspendCancellableCoroutine
import app.engine.CallbackDispatcher
import app.engine.EngineContext
import app.sdk.helpers.SdkUtils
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
    checkAvailable()
    val callback = NativeCallbackImpl<Unit, Unit>(cont, dispatcher = CallbackDispatcher.DEFAULT)
    val api = nativeApi as BlockNativeApi
    // Map the requested range onto the block's current text.
    val (from, to) = SdkUtils.findGraphemeRange(blockRef.getStringProperty(id, "text/text"), startIndex, endIndex)
    blockApi.setTextColor(blockRef.engine.getEngineId(), id, color, from, to, callback)
    val engine = engine
    EngineInstance.postPendingRender(engine)
    // Registered after the native call so that callback.handle is the one the native side now
    // holds; cancellation then releases it.
    cont.invokeOnCancellation(ReleaseCallbackHandler3(this, engine.getEngineId(), callback.handle, 3))
  }
}
