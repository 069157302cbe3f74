/*
 * Builds the event flow for one editor context and forwards all of it into the receiving collector
 * through emitAll. When r_2.e yields a block, engine events for that block and its parent, events
 * for index and deduplicated editor-state changes are merged, passed through two MapFlowFlow
 * stages in modes 0 then 1, and started with ActiveFillStartAction; otherwise a single-null flow
 * is used. The call suspends until the chosen flow completes.
 */
package app.editor.ui

import app.context.EditorContext2
import app.editor.bridge.StateChangeCommand
import app.editor.config.EditorImpl
import app.flow.SwipeFlowLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import ly.img.android.pesdk.ui.panels.r_2

/**
 * Emits the selection of the active block whenever that block, its parent, the block at
 * [index] or the editor state changes; emits a single null when there is no active block.
 */
internal object ActiveFillFlowBuilder {
    suspend operator fun FlowCollector<Any?>.invoke(
        index: Int,
        context: EditorContext2
    ) {
        val activeBlock = r_2.e(context)
        val flow = if (activeBlock != null) {
            val parent = (context.editor() as EditorImpl).engine.block.getParent(activeBlock)
            // With parent 7 and block 12 the subscription covers [7, 12]; a block with no parent
            // subscribes to [12] alone.
            val blocks = if (parent != null) listOf(parent.toInt(), activeBlock) else listOf(activeBlock)
            val blockEvents = (context.editor() as EditorImpl).engine.event.subscribe(blocks)
            val indexEvents = (context.editor() as EditorImpl).engine.event.subscribe(listOf(index))
            val editorApi = (context.editor() as EditorImpl).engine.editor
            val stateChanges = callbackFlow(StateChangeCommand(editorApi, null, editorApi))
            val stateEvents = SwipeFlowLambda(stateChanges, context, 3).distinctUntilChanged()
            val merged = merge(*arrayOf(blockEvents, indexEvents, stateEvents))
            val filtered = MapFlowFlow(merged, activeBlock, context, 0)
            val mapped = MapFlowFlow(filtered, context, activeBlock, 1)
            mapped.onStart(ActiveFillStartAction(activeBlock, null, context))
        } else {
            flowOf(null)
        }
        emitAll(flow)
    }
}
