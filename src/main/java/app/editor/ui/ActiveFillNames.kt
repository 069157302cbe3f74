package app.editor.ui

import app.editor.engine.getParent as parentOf
import app.engine.EngineContext
import app.scene.assets.EngineInstance
import app.sticker.loadStickerInfo
import engine.nativecalls.EngineBlockApi
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

// The names that ActiveFillFlowBuilder takes the selection flows and the engine by.

/** The selection flow of a block (its filter and its mapping to the block's info): DockEmitFlow. */
typealias MapFlowFlow = DockEmitFlow

/** The engine's block, editor and event APIs (app.editor.engine's names, seen from this package). */
internal val EngineInstance.block: EngineBlockApi get() = blockApi

internal val EngineInstance.editor: EngineContext get() = editorApi

internal val EngineInstance.event: EngineContext get() = eventApi

internal fun EngineBlockApi.getParent(id: Int): Int? = parentOf(id)

/** Emits the ids of [blocks] that each change of the engine touched, while one of them is. */
internal fun EngineContext.subscribe(blocks: List<Int>): Flow<List<Int>> =
    blockEvents().map { changed -> changed.filter { it in blocks } }.filter { it.isNotEmpty() }

/**
 * The active fill flow's start (onStart): emits the info of [activeBlock] from the engine, so a
 * collector has the block's values before anything changes.
 */
class ActiveFillStartAction(
    private val activeBlock: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val context: scope.EditorContext2,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(loadStickerInfo(activeBlock, (context.editor() as app.editor.config.EditorImpl).engine))
    }
}
