/*
 * Applies one adjustment, audio or transition event to the selected block and records it as one
 * undo step. AdjustmentHandler reads the engine and the block id fresh on each call. Its kind
 * picks which event type is expected and which property gets the value. BlockValues.set then
 * chooses the engine setter from the value's runtime type. Undo is added only after the write.
 */
package app.editor.handler

import app.editor.AudioDetached
import app.editor.BlurChanged
import app.editor.BrightnessChanged
import app.editor.ContrastChanged
import app.editor.ExposureChanged
import app.editor.FadeChanged
import app.editor.GrainChanged
import app.editor.HighlightsChanged
import app.editor.OnChangeOpacityAction
import app.editor.SaturationChanged
import app.editor.ShadowsChanged
import app.editor.SharpnessChanged
import app.editor.TemperatureChanged
import app.editor.TintChanged
import app.editor.TransitionDurationChanged
import app.editor.TransitionSelected
import app.editor.VignetteChanged
import app.editor.VoiceEffectChanged
import app.scene.assets.EngineInstance

/**
 * The adjustment, audio and transition events: [kind] picks the event type and the property of
 * the selected block (read through [state] and [actions]) that it sets; each is one undo step.
 */
class AdjustmentHandler(val state: () -> Any?, val actions: () -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        // Both getters are read on each invoke, so the write targets whatever engine and selection
        // are current then; actions must yield a Number.
        val engine = state() as EngineInstance
        val block = (actions() as Number).toInt()
        // An event that does not match the kind's type fails its cast with ClassCastException
        // before anything is written.
        when (kind) {
            // The audio is marked as kept apart from its clip.
            0 -> {
                // The cast only checks the event type; the written value is the constant true,
                // stored through BlockValues' Boolean branch.
                event as AudioDetached
                BlockValues.set(engine, block, "audio/detached", true)
            }
            1 -> BlockValues.set(engine, block, "audio/voiceEffect", (event as VoiceEffectChanged).effect)
            2 -> BlockValues.set(engine, block, "adjustments/tint", (event as TintChanged).value)
            3 -> BlockValues.set(engine, block, "adjustments/sharpness", (event as SharpnessChanged).value)
            4 -> BlockValues.set(engine, block, "adjustments/vignette", (event as VignetteChanged).value)
            5 -> BlockValues.set(engine, block, "adjustments/grain", (event as GrainChanged).value)
            6 -> BlockValues.set(engine, block, "adjustments/blur", (event as BlurChanged).value)
            7 -> BlockValues.set(engine, block, "adjustments/fade", (event as FadeChanged).value)
            // Two kinds share one write: kind 8 and kind 9 both put OnChangeOpacityAction.opacity
            // into "opacity".
            8, 9 -> BlockValues.set(engine, block, "opacity", (event as OnChangeOpacityAction).opacity)
            10 -> BlockValues.set(engine, block, "adjustments/brightness", (event as BrightnessChanged).value)
            11 -> BlockValues.set(engine, block, "adjustments/contrast", (event as ContrastChanged).value)
            12 -> BlockValues.set(engine, block, "adjustments/saturation", (event as SaturationChanged).value)
            13 -> BlockValues.set(engine, block, "adjustments/exposure", (event as ExposureChanged).value)
            14 -> BlockValues.set(engine, block, "adjustments/highlights", (event as HighlightsChanged).value)
            15 -> BlockValues.set(engine, block, "adjustments/shadows", (event as ShadowsChanged).value)
            16 -> BlockValues.set(engine, block, "adjustments/temperature", (event as TemperatureChanged).value)
            17 -> BlockValues.set(engine, block, "transition/type", (event as TransitionSelected).transition)
            else -> BlockValues.set(engine, block, "transition/duration", (event as TransitionDurationChanged).seconds)
        }
        // Every kind reaches this line, so each event adds exactly one undo step, taken after its
        // write.
        engine.editorApi.addUndoStep()
        return Unit
    }
}
