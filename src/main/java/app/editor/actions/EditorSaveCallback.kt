/*
 * Both onStart and onStop call EditorActivity.P with the activity, the save state and the
 * exportFlag value read at that call, so later changes to the shared Ref apply.
 */
package app.editor.actions

import app.panel.ActionCallback
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.ui.activity.EditorActivity

class EditorSaveCallback(val activity: EditorActivity, val saveState: EditorSaveState, val exportFlag: Ref.BooleanRef) : ActionCallback {
    override fun onStart() {
        EditorActivity.P(activity, saveState, exportFlag.element)
    }

    override fun onStop() {
        EditorActivity.P(activity, saveState, exportFlag.element)
    }
}
