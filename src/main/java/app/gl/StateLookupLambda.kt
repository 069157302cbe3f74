/*
 * Resolves one editor state model, picked by an integer index, through a view's state handler. The
 * index is fixed at construction. The handler is found anew on every call through the holder
 * getter: from the view itself when it owns a handler, or else from its context.
 */
package app.gl

import app.settings.SettingsObject
import android.view.View
import app.settings.StateHandler
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.CanvasSettings
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.model.state.UiConfigComposition
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu

/**
 * Each instance binds one view and one index. No model is cached, so every invocation repeats the
 * whole lookup.
 */
public class StateLookupLambda(private val view: View, private val index: Int) : () -> SettingsObject {
    /** The state handler of the view (its own when it owns one, else its context's editor). */
    private val holder: StateHandler.StateHandlerOwner
        get() = view as? StateHandler.StateHandlerOwner
            ?: StateHandler.StateHandlerOwner { StateHandler.fromViewContext(view.context) }

    /**
     * Maps the index to a model class and returns that class's model from the handler. Several
     * indices share a class: 6, 11 and 19 give TrimSettings; 7, 12 and 16 give VideoState; 2 and
     * 18 give LayerListSettings; 9 and 15 give UiStateMenu; 10 and 17 give
     * VideoCompositionSettings. Any other index, negative or above 19, also gives VideoState.
     */
    override fun invoke(): SettingsObject {
        return when (index) {
            0 -> holder.stateHandler.getStateModel(EditorShowState::class.java)
            1 -> holder.stateHandler.getStateModel(EditorSaveState::class.java)
            2 -> holder.stateHandler.getStateModel(LayerListSettings::class.java)
            3 -> holder.stateHandler.getStateModel(TransformSettings::class.java)
            4 -> holder.stateHandler.getStateModel(CanvasSettings::class.java)
            5 -> holder.stateHandler.getStateModel(AudioOverlaySettings::class.java)
            6 -> holder.stateHandler.getStateModel(TrimSettings::class.java)
            7 -> holder.stateHandler.getStateModel(VideoState::class.java)
            8 -> holder.stateHandler.getStateModel(UiState::class.java)
            9 -> holder.stateHandler.getStateModel(UiStateMenu::class.java)
            10 -> holder.stateHandler.getStateModel(VideoCompositionSettings::class.java)
            11 -> holder.stateHandler.getStateModel(TrimSettings::class.java)
            12 -> holder.stateHandler.getStateModel(VideoState::class.java)
            13 -> holder.stateHandler.getStateModel(LoadState::class.java)
            14 -> holder.stateHandler.getStateModel(UiConfigComposition::class.java)
            15 -> holder.stateHandler.getStateModel(UiStateMenu::class.java)
            16 -> holder.stateHandler.getStateModel(VideoState::class.java)
            17 -> holder.stateHandler.getStateModel(VideoCompositionSettings::class.java)
            18 -> holder.stateHandler.getStateModel(LayerListSettings::class.java)
            19 -> holder.stateHandler.getStateModel(TrimSettings::class.java)
            else -> holder.stateHandler.getStateModel(VideoState::class.java)
        }
    }
}
