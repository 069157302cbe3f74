package app.imaging

// Binding: the sink that app.adapters.FunctionAdapter kind 10 completes with null when its work
// fails is kotlinx.coroutines' CompletableDeferred (complete(value): a waiting consumer resumes).
typealias ResultSink = kotlinx.coroutines.CompletableDeferred<Any?>
