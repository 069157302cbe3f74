package app.result

import android.app.Activity
import ly.img.android.pesdk.ui.activity.EditorActivity

/**
 * Hands the editor's result back to its caller on the main thread (RESULT_OK with the result
 * intent) and, with [finish], closes the editor. EditorResultTask makes it (kind 2).
 */
class EditorFinishTask(
    val activity: EditorActivity,
    val finish: Boolean,
    val result: ActivityResult,
    val kind: Int,
) : Runnable {
    override fun run() {
        activity.setResult(Activity.RESULT_OK, result.data)
        if (finish) {
            activity.finish()
        }
    }
}
