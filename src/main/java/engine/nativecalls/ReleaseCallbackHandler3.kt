package engine.nativecalls

import session.EngineContext
import kotlin.jvm.internal.Lambda

/** Releases a one-shot native callback when the calling coroutine is cancelled. */
internal class ReleaseCallbackHandler3(
  val context: EngineContext,
  val sessionId: Int,
  val callbackId: Int,
  // Identifies the native call that registered this handler.
  val kind: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
  override fun invoke(cause: Throwable?) {
    val engine = context.engine
    // Release only while the engine that registered the callback is still the running one; after a
    // restart the engine id differs, so the handle is left alone.
    if (engine.isRunning && sessionId == engine.engineId) {
      engine.api.releaseCallback(sessionId, callbackId)
    }
  }
}
