package app.concurrent

// Binding: WorkManager's settable future, as the work files complete it (set, setException).
typealias SettableResult = androidx.work.impl.utils.futures.SettableFuture<Any?>
