package app.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.scene.SceneUpdateState
import app.theme.LocalColorScheme

// Shared two-argument function instances; kind selects the behaviour.
class EditorLambdas(val kind: Int) : Function2<Any?, Any?, Any?> {
    companion object {
        val COMPOSE_STATE = EditorLambdas(0)
        val RESTORE_STATE = EditorLambdas(1)
        val SAVER = EditorLambdas(2)
        val RECEIVER = EditorLambdas(3)
    }

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> { // empty composable content
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the changed bits masked by 0b1011 equal 0b0010 and the composer
                // allows skipping; otherwise the content is empty, so the result is Unit.
                if (changed and 0b1011 == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else Unit
            }
            1 -> { // current stroke color of the color scheme
                val composer = p1 as Composer
                // The start and end calls must stay paired so the consume call sits inside its own
                // replaceable group.
                composer.startReplaceableGroup(1237250519)
                val strokeColor = composer.consume(LocalColorScheme).strokeColor
                composer.endReplaceableGroup()
                strokeColor
            }
            2 -> { // saver: parks the state in a static slot and saves a marker
                val render = p2 as SceneUpdateState
                // The slot holds one state, so a second save before a restore overwrites the
                // first; true is the saved marker.
                SceneUpdateState.saved = render
                true
            }
            else -> Unit
        }
    }
}
