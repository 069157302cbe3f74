package assetapi

import app.engine.EngineContext
import engine.nativecalls.ReleaseCallbackHandler4

/** Releases a native callback of the asset API on its engine when the coroutine that waits for it is cancelled. */
class NativeCancelHandler(api: EngineContext, engineId: Int, handle: Int) : (Throwable?) -> Unit {
    private val release = ReleaseCallbackHandler4(api, engineId, handle, 0)

    override fun invoke(cause: Throwable?) = release(cause)
}
