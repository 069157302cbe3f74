package app.disposables

// Binding: kotlinx.coroutines' disposable handle (dispose()).
typealias Disposable = kotlinx.coroutines.DisposableHandle
