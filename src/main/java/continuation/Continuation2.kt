package continuation

/** Binding (README, "Runtime names"): Kotlin's Continuation under the compiled-form coroutines' name. */
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
