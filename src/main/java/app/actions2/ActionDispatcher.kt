/*
 * Turns an integer kind, fixed at construction, into one preset action object and hands it to a
 * callback whenever the dispatcher is called as a no-argument function. Each call runs invoke,
 * then dispatch, then sendActionFor with the stored kind, so repeated calls resend the same
 * action.
 */
package app.actions2

import app.editor.ClearAction
import app.editor.EmptyAction
import app.editor.NoOpAction
import app.editor.OnClearSelection
import app.editor.OnDoubleTapCanvas
import app.editor.OnEnableTimeline
import app.editor.OnLoadFailed
import app.editor.OnPlay
import app.editor.OnRedo
import app.editor.OnSelectionChanged
import app.editor.PreviousPage
import app.editor.ResetAction
import app.editor.ShowAction
import app.upload.asset.Enabled
import handlers.ActionHandler

// Passes the fixed action that belongs to the given kind to the callback.
class ActionDispatcher(
    private val kind: Int,
    private val callback: ActionHandler<Any?, *>,
) : () -> Unit {

    override fun invoke() = dispatch()

    private fun dispatch() {
        sendActionFor(kind)
    }

    private fun sendActionFor(kind: Int) {
        // Several kinds share an action: 0, 1, 9, 10 and 17 each build a fresh Enabled(true), 11
        // through 16 all send EmptyAction, and 20–23 repeat as 24–27. Any kind outside 0–28, such
        // as 29 or -1, falls to PreviousPage.
        when (kind) {
            0 -> callback(Enabled(true))
            1 -> callback(Enabled(true))
            2 -> callback(EmptyAction)
            3 -> callback(NoOpAction)
            4 -> callback(OnDoubleTapCanvas)
            5 -> callback(OnSelectionChanged)
            6 -> callback(ResetAction)
            7 -> callback(OnClearSelection)
            8 -> callback(OnRedo)
            9 -> callback(Enabled(true))
            10 -> callback(Enabled(true))
            11 -> callback(EmptyAction)
            12 -> callback(EmptyAction)
            13 -> callback(EmptyAction)
            14 -> callback(EmptyAction)
            15 -> callback(EmptyAction)
            16 -> callback(EmptyAction)
            17 -> callback(Enabled(true))
            18 -> callback(OnPlay)
            // Kind 19 passes null, which the callback's Any? input type permits.
            19 -> callback(null)
            20 -> callback(OnEnableTimeline)
            21 -> callback(ShowAction)
            22 -> callback(ClearAction)
            23 -> callback(OnLoadFailed)
            24 -> callback(OnEnableTimeline)
            25 -> callback(ShowAction)
            26 -> callback(ClearAction)
            27 -> callback(OnLoadFailed)
            28 -> callback(OnEnableTimeline)
            else -> callback(PreviousPage)
        }
    }
}
