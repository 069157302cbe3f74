package app.coroutine2

// Binding (README, "Runtime names"): K_2 is kotlinx.coroutines' Deferred (getCompleted once done),
// as app.adapters.SwitchLambda's case 9 reads it.

typealias K_2 = kotlinx.coroutines.Deferred<Any?>
