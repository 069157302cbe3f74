package app.workdb

// Binding: WorkManager's stored progress of a work spec (workSpecId, progress).
typealias ProgressRecord = androidx.work.impl.model.WorkProgress
