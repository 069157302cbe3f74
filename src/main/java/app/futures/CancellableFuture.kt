package app.futures

// Binding: a cancellable future (java.util.concurrent.Future).
typealias CancellableFuture = java.util.concurrent.Future<*>
