package app.tasks

import app.sync.RetryState

// TaskRunnable's names of served members.

fun RetryState.complete() {
    open()
}
