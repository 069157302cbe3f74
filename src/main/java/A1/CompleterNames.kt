package A1

import androidx.concurrent.futures.CallbackToFutureAdapter

// Binding (README, "Library names"): androidx.concurrent's future completer under the obfuscated
// package A1, as app.adapters.SwitchLambda's case 9 calls it: b set, c setCancelled, d setException.

typealias i_2 = CallbackToFutureAdapter.Completer<Any?>

fun i_2.b(value: Any?): Boolean = set(value)

fun i_2.c(): Boolean = setCancelled()

fun i_2.d(error: Throwable): Boolean = setException(error)
