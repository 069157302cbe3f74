package app.coroutine2

// Binding (README, "Runtime names"): coroutine names.

typealias ScopeJob = kotlinx.coroutines.Job

typealias TaskScope = kotlinx.coroutines.CoroutineScope

typealias PendingContinuation = kotlin.coroutines.Continuation<Any?>

/** A coroutine scope under its obfuscated name (the scroll actions' launch scope, PlayerActionFunction). */
typealias G_2 = kotlinx.coroutines.CoroutineScope

/** A launched coroutine's Job (the giphy search watcher keeps the pending search's). */
typealias l0_2 = kotlinx.coroutines.Job

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** The editor controller's inset and preview jobs. */
typealias I0_2 = kotlinx.coroutines.Job
