package app.setup

import android.content.Context
import app.callback.SetupCallback
import app.result.TaskResult

/** Sets up with a task's result and the options, then calls back. */
interface SetupHandler {
    fun handle(context: Context, result: TaskResult?, options: SetupOptions, callback: SetupCallback)
}
