package app.sync

// Binding: ExoPlayer's condition variable (`complete` is open, in app/tasks/TaskNames.kt).
typealias RetryState = com.google.android.exoplayer2.util.ConditionVariable
