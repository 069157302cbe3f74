package coroutine

// Binding: kotlinx.coroutines' Job (cancel(cause), the cause null for a plain cancel) under the
// name that ImageTask's kind 0 gives it.
typealias TaskImpl = kotlinx.coroutines.Job
