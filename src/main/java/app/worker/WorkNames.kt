package app.worker

import androidx.work.Logger

// Binding: WorkManager's names as the work files use them: WorkData is the work's Data,
// WorkState a work spec's state, WorkLogger WorkManager's logger.

typealias WorkData = androidx.work.Data

typealias WorkState = androidx.work.WorkInfo.State

object WorkLogger {
    @JvmStatic
    fun get(): Logger = Logger.get()
}
