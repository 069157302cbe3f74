package app.editor.handler

import app.coroutine2.H_2
import app.editor.ChangeEffectSettings
import app.editor.engine.AdjustmentState
import app.scene.assets.EffectKind
import app.scene.assets.EngineInstance

/**
 * The effect-settings events of the selected block (the adjustments sheet's sliders): kind 0 writes
 * a changed value (ChangeEffectSettings) to the property of the block's effect of the property's
 * kind, the effect made and appended to the block when it has none; kind 1, a slider let go
 * (OnAdjustmentChangeFinished), makes the change one undo step. The engine and selected-block
 * getters come as (engine, block), as EventHandler 23 builds them.
 */
class EffectSettingsHandler(val state: () -> Any?, val actions: () -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        val engine = state() as EngineInstance
        if (kind == 1) {
            engine.editorApi.addUndoStep()
            return Unit
        }
        val block = (actions() as Number).toInt()
        val change = event as ChangeEffectSettings
        val property = change.adjustment as sf.j_2
        val blockApi = engine.blockApi
        val effect = H_2.L(blockApi, block, property.a)
            ?: blockApi.createEffectBlock(property.a as EffectKind).also { blockApi.appendEffect(block, it) }
        val value = when (val settings = change.value as AdjustmentState.Value) {
            is AdjustmentState.Value.Float -> settings.value
            is AdjustmentState.Value.Int -> settings.value
            is AdjustmentState.Value.Boolean -> settings.value
            is AdjustmentState.Value.Color -> settings.a
        }
        BlockValues.set(engine, effect, property.d, value)
        return Unit
    }
}
