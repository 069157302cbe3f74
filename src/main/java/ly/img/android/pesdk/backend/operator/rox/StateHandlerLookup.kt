/*
 * Resolves an id to one settings or state object from the state handler of the given Saver.
 * Because an instance is a Function0, it can be passed straight to lazy(), so the lookup runs on
 * first access. invoke() casts the result to the T the caller declares. Many ids share a class, so
 * an id matters only for the class it names.
 */
package ly.img.android.pesdk.backend.operator.rox

import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import app.settings.SettingsObject
import app.settings.Saver

internal class StateHandlerLookup<T>(
    private val our: Saver,
    private val id: Int
) : Function0<T> {

    /** The settings of the id, as the type that the lazy property holding it is declared with. */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T = lookup() as T

    /**
     * Each call goes to getState again. Ids 0–27 map to fixed classes: TransformSettings sits at
     * 9, 10, 17 and 27, and EditorShowState at 4, 14, 16 and 21. Any other id, including a
     * negative one, falls to VideoEditorSaveSettings.
     */
    fun lookup(): SettingsObject = with(our.stateHandler) {
        when (this@StateHandlerLookup.id) {
            0 -> getState(ColorAdjustmentSettings::class.java)
            1 -> getState(LoadState::class.java)
            2 -> getState(VideoState::class.java)
            3 -> getState(TrimSettings::class.java)
            4 -> getState(EditorShowState::class.java)
            5 -> getState(EditorSaveState::class.java)
            6 -> getState(VideoCompositionSettings::class.java)
            7 -> getState(SaveSettings::class.java)
            // RoxWatermarkOperation reads id 8 as WatermarkSettings and id 9 as TransformSettings.
            8 -> getState(WatermarkSettings::class.java)
            9 -> getState(TransformSettings::class.java)
            10 -> getState(TransformSettings::class.java)
            11 -> getState(PhotoEditorSaveSettings::class.java)
            12 -> getState(EditorSaveState::class.java)
            13 -> getState(ProgressState::class.java)
            14 -> getState(EditorShowState::class.java)
            15 -> getState(LoadSettings::class.java)
            16 -> getState(EditorShowState::class.java)
            17 -> getState(TransformSettings::class.java)
            18 -> getState(EditorSaveState::class.java)
            19 -> getState(VideoCompositionSettings::class.java)
            20 -> getState(LoadState::class.java)
            21 -> getState(EditorShowState::class.java)
            22 -> getState(EditorSaveState::class.java)
            23 -> getState(VideoState::class.java)
            24 -> getState(TrimSettings::class.java)
            25 -> getState(LoadSettings::class.java)
            26 -> getState(ProgressState::class.java)
            27 -> getState(TransformSettings::class.java)
            else -> getState(VideoEditorSaveSettings::class.java)
        }
    }
}
