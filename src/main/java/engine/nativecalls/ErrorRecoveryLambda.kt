package engine.nativecalls

import app.scene.assets.EngineInstance
import kotlin.coroutines.Continuation

/**
 * The recovery launched on the engine after a failed scope action (PageDimHandler's error kind):
 * once the engine runs again, its frame is drawn anew, so what the failed action left half-done
 * shows as the engine holds it. [completion] is the compiled form's continuation slot (null).
 */
class ErrorRecoveryLambda(
    private val engine: EngineInstance,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        engine.awaitEngineStart()
        EngineInstance.postPendingRender(engine)
    }
}
