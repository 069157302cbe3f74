package app.progress

import android.os.Handler

/**
 * Tells onProgress of a task's progress on the thread of handler (app.adapters.FunctionAdapter kind
 * 13 posts each value as an app.tasks.ProgressTask).
 */
class ProgressNotifier(val handler: Handler, val onProgress: (Double) -> Unit)
