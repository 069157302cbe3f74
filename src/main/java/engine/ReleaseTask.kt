package engine

import kotlin.coroutines.Continuation

/** Stops the engine (the step the sheet's failure path runs before it fails its caller). */
class ReleaseTask(private val engine: Engine, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() {
        engine.stopEngine()
    }
}

/** Runs a task in the engine's scope. */
fun Engine.launchTask(task: suspend () -> Unit) = launchAction(task)
