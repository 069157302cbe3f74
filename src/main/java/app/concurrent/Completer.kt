package app.concurrent

// Binding: CallbackToFutureAdapter's completer (concurrent-futures), as the camera completes it.
typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
