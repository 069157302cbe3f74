package app.worker

import androidx.work.Logger

// Binding: WorkManager's names as the work files use them: WorkData is the work's Data,
// WorkLogger WorkManager's logger.

typealias WorkData = androidx.work.Data


object WorkLogger {
    @JvmStatic
    fun get(): Logger = Logger.get()
}
