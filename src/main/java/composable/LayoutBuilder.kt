package composable

/** Binding (README, "The Compose binding"): a composable lambda of Compose's runtime. */

typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda of one parameter run again from its restart block (the composer and change flags given). */
fun androidx.compose.runtime.internal.ComposableLambda.restart(p1: Any?, composer: androidx.compose.runtime.Composer, changed: Int): Any? =
    invoke(p1, composer, changed)
