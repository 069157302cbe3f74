package intrinsics

/** Binding: the suspension marker's holder under the asset library's name. */
typealias CoroutineState = CoroutineSingletons
