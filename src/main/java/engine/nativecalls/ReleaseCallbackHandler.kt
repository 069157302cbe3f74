package engine.nativecalls

import engine.core.EngineContext

/**
 * Releases the native callback of a cancelled call, as long as the engine it was
 * registered with is still running.
 */
internal class ReleaseCallbackHandler(
  private val instance: EngineContext,
  private val engineId: Int,
  private val handle: Int,
) : (Throwable?) -> Unit {
  override operator fun invoke(`value`: Throwable?) {
    // Handles belong to the engine that issued them, so skip the release if it stopped or was
    // replaced.
    if (instance.engine.isRunning && engineId == instance.engine.engineId) {
      instance.engine.nativeApi.releaseCallback(engineId, handle)
    }
  }
}
