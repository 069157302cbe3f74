package threading

import android.os.Handler
import app.scene.assets.EngineInstance

/**
 * The thread that an engine's calls run on: its handler's looper (the main looper for an engine
 * that is not persistent).
 */
class EngineThread(private val engine: EngineInstance) {
    /** Runs [task] on the engine's thread. */
    fun submit(task: Runnable) {
        (engine.mainHandler as Handler).post(task)
    }

    /** Posts the render that the engine's last calls left pending (postPendingRender). */
    fun flush() = EngineInstance.postPendingRender(engine)
}
