package runtime

// Binding (part 23, COMPOSE-BINDING.md): Composer.Empty, the value of an unset remembered slot.

typealias Composers = androidx.compose.runtime.Composer.Companion

val androidx.compose.runtime.Composer.Companion.EMPTY: Any
    get() = Empty
