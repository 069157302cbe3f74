package app.util3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Kotlin callers' short names for runtime checks and coroutine builders; each member hands on to
 * kotlin-stdlib or kotlinx.coroutines. Java callers call those directly.
 *
 * The builders take the arguments in their defaults-mask form: a context of null and a start of 0
 * stand for the default, [mask] bit 1 for a default context and bit 2 for a default start; a start
 * k > 0 is [CoroutineStart] number k - 1. m, f and I are static for the Java callers that call them so.
 */
object N_2 {
    /**
     * The default overlays that the overlay configuration starts from, as list items: they come with
     * the optional overlay asset pack, which this project does not ship, so there are none.
     */
    @JvmStatic
    fun F(): List<Any> = emptyList()

    @JvmStatic
    fun m(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)

    @JvmStatic
    fun l(value: Any?, expression: String) = kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression)

    @JvmStatic
    fun j(value: Any?) = kotlin.jvm.internal.Intrinsics.checkNotNull(value)

    @JvmStatic
    fun f(first: Any?, second: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(first, second)

    @JvmStatic
    fun T(propertyName: String): Nothing {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName)
        throw KotlinNullPointerException()
    }

    fun t(value: Long, minimum: Long, maximum: Long): Long = value.coerceIn(minimum, maximum)

    /** launch; [block] is a suspend lambda (a Function2 of scope and continuation). */
    @JvmStatic
    fun I(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(context(context, mask), start(start, mask), suspendBlock<Unit>(block))

    /** async */
    fun g(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Deferred<Any?> =
        scope.async(context(context, mask), start(start, mask), suspendBlock<Any?>(block))

    /** runBlocking in the given context */
    fun N(context: CoroutineContext, block: Any): Any? = runBlocking(context, suspendBlock<Any?>(block))

    /** runBlocking in the default context */
    fun O(block: Any): Any? = runBlocking(EmptyCoroutineContext, suspendBlock<Any?>(block))

    /** The text after the prefix: prefix + value. */
    fun R(value: Any?, prefix: String): String = runtime.RuntimeHelpers.withPrefix(value, prefix)

    @Suppress("UNCHECKED_CAST")
    private fun <T> suspendBlock(block: Any): suspend CoroutineScope.() -> T = block as suspend CoroutineScope.() -> T

    private fun context(context: CoroutineContext?, mask: Int): CoroutineContext =
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context

    private fun start(start: Int, mask: Int): CoroutineStart =
        if (mask and 2 != 0 || start == 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start - 1]

    /** async with the default start, as the Java lambdas call it (LoadSlotsLambda's row loads). */
    @JvmStatic
    fun g(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Deferred<Any?> = g(scope, context, 0, block, mask)

    /** The label icon of app/ui3's StringResourceLabel mode 4. */
    @JvmStatic
    fun G(): androidx.compose.ui.graphics.vector.ImageVector =
        Icons.Filled.Info
}
