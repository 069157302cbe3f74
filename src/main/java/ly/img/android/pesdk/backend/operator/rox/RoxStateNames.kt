package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import app.editor.config2.GlProgram
import app.editor.config2.GlRect
import app.settings.StateHandler
import app.video.program.GlProgramShapeDraw
import app.video.texture.GlTexture2
import ly.img.android.pesdk.backend.model.state.ColorPipetteState
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverBase

// The screen and save operators' names (the compiled form's) for the states' and shapes' members.

/** Whether the pipette is the active layer. */
internal fun ColorPipetteState.L(): Boolean = isActiveLayer()
internal val ColorPipetteState.M0 get() = firstRun
internal val ColorPipetteState.N0 get() = pointX
internal val ColorPipetteState.O0 get() = pointY
internal var ColorPipetteState.P0: Int
    get() = pendingColor
    set(value) { pendingColor = value }
internal var ColorPipetteState.Q0: Int
    get() = color
    set(value) { color = value }
internal var ColorPipetteState.R0: Int
    get() = colorIndex
    set(value) { colorIndex = value }
internal val ColorPipetteState.S0 get() = pointLock
internal val ColorPipetteState.T0 get() = colorLock
internal var ColorPipetteState.U0: Bitmap?
    get() = sourceBitmap
    set(value) { sourceBitmap = value }
internal var ColorPipetteState.V0: Bitmap?
    get() = sampleBitmap
    set(value) { sampleBitmap = value }
internal val ColorPipetteState.W0 get() = pipetteHolder

/** The shape's draw steps: enable with a program, draw, disable. */
internal fun GlRect.g(program: GlProgram) = enable(program)
internal fun GlRect.l() = draw()
internal fun GlRect.f() = disable()

/** The program's input texture. */
internal fun GlProgramShapeDraw.q(texture: GlTexture2?) {
    inputTexture = texture
}

/** The export's saver, whether it runs, its output and mode, and the state handler it belongs to. */
internal var EditorSaveState.Z: RoxSaverBase?
    get() = saver
    set(value) { saver = value }
internal var EditorSaveState.f: Boolean
    get() = saving
    set(value) { saving = value }
internal val EditorSaveState.X get() = outputUri
internal val EditorSaveState.y0 get() = exportMode
internal fun EditorSaveState.d(): StateHandler? = settingsHolder

internal val EditorShowState.I0 get() = weakTarget
internal fun EditorShowState.B() = transformRect
internal val LoadState.X get() = sourceType
internal fun LoadSettings.D() = source

/** The state of the reified type (the sharpness operation's `stateHandler.getState()`). */
internal inline fun <reified T : app.settings.SettingsObject> StateHandler.getState(): T = getState(T::class.java)

/** The sharpness, under the name that the sharpness operation reads. */
internal val ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings.sharpness2: Float
    get() = sharpness
