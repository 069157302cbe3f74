package relocation

import android.net.Uri
import app.editor.actions.EditorResultTask
import app.settings.StateHandler
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * The photo editor's export done callback (kind 10, the only one made): SaveRunnable calls it with
 * the state handler and the source and result URIs once the export is saved, and it queues the
 * editor's result task, which hands the result to the caller and finishes the activity.
 */
class ModifierLambda(val activity: EditorActivity, val kind: Int) : (StateHandler?, Uri?, Uri?) -> Unit {
    override fun invoke(stateHandler: StateHandler?, sourceUri: Uri?, resultUri: Uri?) {
        ThreadUtils.currentInstance.value.addTask(EditorResultTask("OnResultSaving", true, activity, sourceUri, resultUri))
    }
}
