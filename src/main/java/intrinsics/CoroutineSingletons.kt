package intrinsics

/** Binding (README, "Runtime names"): the marker that a suspend call returns when it suspends. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
