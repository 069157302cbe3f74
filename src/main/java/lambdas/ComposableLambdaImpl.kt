package lambdas

import androidx.compose.runtime.internal.ComposableLambda

// Binding (README, "The Compose binding"): Compose's ComposableLambdaImpl is internal to Kotlin, so
// Kotlin callers hold it as its public interface ComposableLambda and reach its constructor and
// update(block) through ComposableLambdas (Java). Java callers use the real class.

typealias ComposableLambdaImpl = ComposableLambda

fun ComposableLambdaImpl(key: Int, tracked: Boolean): ComposableLambda = ComposableLambdas.create(key, tracked)

fun ComposableLambda.update(block: Any) = ComposableLambdas.update(this, block)

/** Compose's composableLambdaInstance(key, tracked, block), as the files pass its arguments. */
fun composableLambdaInstance(block: Any, tracked: Boolean, key: Int): ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
