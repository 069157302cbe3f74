package app.block

import app.scene.assets.EngineInstance
import engine.nativecalls.EngineBlockApi
import engine.nativecalls.setAlwaysOnBottom as setAlwaysOnBottomCall
import engine.nativecalls.setAlwaysOnTop as setAlwaysOnTopCall
import kotlinx.coroutines.runBlocking

// Engine names (README): the block API's layer-order flags under the names the editor files call,
// blocking like the other EngineBlockApi calls.

/** Keeps the block above (true) its siblings whatever their order. */
fun EngineBlockApi.setAlwaysOnTop(id: Int, alwaysOnTop: Boolean) {
    runBlocking { setAlwaysOnTopCall(this@setAlwaysOnTop, id, alwaysOnTop) }
    EngineInstance.postPendingRender(engine)
}

/** Keeps the block below (true) its siblings whatever their order. */
fun EngineBlockApi.setAlwaysOnBottom(id: Int, alwaysOnBottom: Boolean) {
    runBlocking { setAlwaysOnBottomCall(this@setAlwaysOnBottom, id, alwaysOnBottom) }
    EngineInstance.postPendingRender(engine)
}

/** Gives the block a new fill of [kind] (BlockOps.setFillDesign): a new page's colour fill. */
fun EngineBlockApi.setColor(id: Int, kind: app.scene.assets.FillKind) {
    app.coroutine2.BlockOps.setFillDesign(this, id, kind)
}
