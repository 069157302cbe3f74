package runtime

// Binding (README, "The Compose binding"): Composer.Empty, the value of an unset remembered slot.

typealias Composers = androidx.compose.runtime.Composer.Companion

val androidx.compose.runtime.Composer.Companion.EMPTY: Any
    get() = Empty

/** Composer.Empty under the name ComposerKeys.EMPTY. */
object ComposerKeys {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
