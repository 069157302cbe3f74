package intrinsics

/** Binding (README, "Runtime names"): the marker that a suspend call returns when it suspends. */
object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any
        get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
