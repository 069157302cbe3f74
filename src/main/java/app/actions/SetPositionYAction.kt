package app.actions

import app.scene.assets.EngineInstance
import engine.nativecalls.positionYSetter
import kotlinx.coroutines.runBlocking

/**
 * Sets the y position of the block it is given (the camera, when EditorController keeps the text
 * cursor visible: kind 2) to [y], in design units. Run as the block of setBooleanProperties, so the
 * block's layer/move scope is on while it moves.
 */
class SetPositionYAction(
    val engine: EngineInstance,
    val y: Float,
    val kind: Int,
) : (Int) -> Unit {

    override fun invoke(blockId: Int) {
        val blockApi = engine.blockApi
        runBlocking { positionYSetter(blockApi, blockApi, blockId, y) }
        EngineInstance.postPendingRender(blockApi.engine)
    }
}
