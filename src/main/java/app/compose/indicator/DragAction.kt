package app.compose.indicator

import androidx.compose.foundation.gestures.DragScope

/**
 * The slider's drag blocks (UserInputCoroutine makes kind 2, a tap's: a drag of nothing, so the
 * position that the press set is taken up under the drag state as a drag's is).
 */
class DragAction(private val kind: Int, private val completion: Any?) : suspend (DragScope) -> Unit {
    override suspend fun invoke(scope: DragScope) {
        scope.dragBy(0f)
    }
}
