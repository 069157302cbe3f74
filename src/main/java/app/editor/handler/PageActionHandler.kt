package app.editor.handler

import app.editor.OnAddPage
import app.editor.PageMoved
import app.editor.PageRenamed
import app.editor.PageResized
import app.editor.ResetAction
import app.editor.PageDuplicated
import app.editor.PageRemoved
import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.editor.engine.deselectAll
import engine.nativecalls.getParentCoroutine
import engine.nativecalls.insertChild
import kotlinx.coroutines.runBlocking

/**
 * The pages panel's events: [current] reads the controller's current page index, [state] the
 * engine; [kind] picks the event type. Each page edit is one undo step.
 */
class PageActionHandler(val current: () -> Any?, val state: () -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val engine = state() as EngineInstance
        val blockApi = engine.blockApi
        if (kind == 0) {
            // A reset (a closed or cancelled menu) clears the block selection.
            event as ResetAction
            engine.deselectAll()
            return Unit
        }
        val pages = engine.sceneApi.getPages()
        val page = pages[(current() as Number).toInt()]
        when (kind) {
            // A new page of the current page's size, at the given index.
            1 -> {
                val index = (event as OnAddPage).index
                val newPage = blockApi.getResultCode(BlockType.page)
                blockApi.setWidth(newPage, blockApi.getFloatPropertyByName(page, "width"))
                blockApi.setHeight(newPage, blockApi.getFloatPropertyByName(page, "height"))
                runBlocking {
                    val parent = blockApi.getParentCoroutine(page)
                    insertChild(blockApi, blockApi, parent, newPage, index)
                }
            }
            2 -> {
                event as PageRemoved
                blockApi.deleteBlock(page)
            }
            3 -> {
                val toIndex = (event as PageMoved).toIndex
                runBlocking {
                    val parent = blockApi.getParentCoroutine(page)
                    insertChild(blockApi, blockApi, parent, page, toIndex)
                }
            }
            // The copy is placed by the engine beside the page.
            4 -> {
                event as PageDuplicated
                blockApi.getBlockType(page)
            }
            5 -> {
                val size = event as PageResized
                blockApi.setWidth(page, size.width)
                blockApi.setHeight(page, size.height)
            }
            else -> BlockValues.set(engine, page, "name", (event as PageRenamed).name)
        }
        engine.editorApi.addUndoStep()
        return Unit
    }
}
