package app.lambda

import app.editor.EditorController
import app.scene.assets.EngineInstance
import engine.nativecalls.setTypeface
import kotlinx.coroutines.runBlocking
import ly.img.engine.Typeface

/**
 * Sets [typeface] on the whole text of block [id] (kind 8: the view model's typeface pick). Run as
 * the block of setBooleanProperties with the text/character scope on; like ColorSetter it always
 * applies to the captured block id.
 */
class FontUpdate(
    private val owner: EditorController,
    private val id: Int,
    private val typeface: Typeface,
    private val kind: Int,
) : (Int) -> Unit {

    override fun invoke(blockId: Int) {
        val blockApi = owner.engine.blockApi
        // -1, -1: the whole text.
        runBlocking { blockApi.setTypeface(blockApi, id, -1, -1, typeface) }
        EngineInstance.postPendingRender(blockApi.engine)
    }
}
