package app.editor2

import androidx.compose.runtime.Composable
import app.upload.asset.EditorTarget
import kotlin.coroutines.Continuation

/**
 * The reducer that SuspendStep resumes and DelegatingLambda composes. Only their lines name it:
 * they show its members' parameters and returns, not what reduce computes or what the two panels
 * show, so the members stay abstract.
 */
abstract class PanelReducer {
    /** A suspending call written in frame form: the continuation is the second argument. */
    abstract fun reduce(first: Any?, continuation: Continuation<Any?>, third: Any?): Any?

    @Composable
    abstract fun renderPanel(action: EditorTarget)

    @Composable
    abstract fun renderPanelAlt(action: EditorTarget)
}
