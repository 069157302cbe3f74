package engineapi

import engine.nativecalls.BlockRef
import engine.nativecalls.EngineBlockApi
import engine.nativecalls.setTrimOffset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ly.img.engine.ExportVideoProgress
import threading.EngineThread

/** The engine's block API under the name that EditorActionLambda reads it by. */
typealias BlockApi = EngineBlockApi

/** Stops the engine that a scene was loaded into once the load has answered (LoadSceneCoroutine), on the engine's thread. */
class EngineCallTask(private val thread: EngineThread) : Runnable {
    override fun run() {
        thread.stopEngine()
    }
}

/**
 * Hands a video export's progress to [callback] on the engine's thread; [lastProgress] keeps the
 * progress handed on last.
 */
class ExportProgressTask(
    private val lastProgress: Ref.ObjectRef<*>,
    private val callback: (Any?) -> Any?,
    private val progress: ExportVideoProgress,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (lastProgress as Ref.ObjectRef<Any?>).element = progress
        callback(progress)
    }
}

/** Sets the trim offset of [blockId] (seconds) through the engine's setTrimOffset call, as a runBlocking block. */
class SetTrimOffsetTask(
    private val api: EngineBlockApi,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val block: BlockRef,
    private val blockId: Int,
    private val seconds: Double,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = setTrimOffset(api, block, blockId, seconds)
}
