/*
 * Binds a RecordingController and a Context into a no-argument callback that calls onRecordToggle.
 * Mode 1 makes that call only while isActive() returns false, so invoking it while the controller
 * is active has no effect.
 */
package app.ui

import android.content.Context
import recording.RecordingController

class ContextAction(val owner: RecordingController, val context: Context, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> perform()
            1 -> perform()
            else -> perform()
        }
    }

    fun perform() {
        when (mode) {
            0 -> owner.onRecordToggle(context)
            1 -> {
                if (!owner.isActive()) {
                    owner.onRecordToggle(context)
                }
            }

            else -> owner.onRecordToggle(context)
        }
    }
}
