package app.tasks

import app.progress.ProgressNotifier

/** One progress value, handed to its notifier's onProgress when the task runs. */
class ProgressTask(val notifier: ProgressNotifier, val progress: Double) : Runnable {
    override fun run() {
        notifier.onProgress(progress)
    }
}
