package app.layout

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import app.engine.EngineContext

/**
 * The float setting that a settings slider edits (ThemedContentLambda): [value] is the value shown,
 * and [change] stores a new one in the engine's setting [key] through [editorApi].
 */
class EditAction(private val editorApi: EngineContext, val key: String, initial: Float) {
    var value by mutableFloatStateOf(initial)
        private set

    fun change(newValue: Float) {
        value = newValue
        editorApi.setSettingFloat(key, newValue)
    }
}
