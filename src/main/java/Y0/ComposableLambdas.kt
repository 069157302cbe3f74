@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Y0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// Binding (README, "The Compose binding"): Compose's composable lambdas under the obfuscated
// package Y0: c_2.u(composer, key, block) is composableLambda(composer, key, tracked = true, block);
// c_2.v(block, tracked, key) is composableLambdaInstance(key, tracked, block); c_2.k(x, y) a packed
// Offset(x, y); c_2.m(provider, index) a lazy item provider's item (Wf.e_2).

object c_2 {
    @JvmStatic
    fun u(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /** The same for a block that is typed as the JVM's function interface (a served composable lambda): returned as one. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun u(composer: Composer, key: Int, block: kotlin.jvm.functions.Function2<*, *, *>): kotlin.jvm.functions.Function2<*, *, *> =
        composableLambda(composer, key, true, block) as kotlin.jvm.functions.Function2<*, *, *>

    /** composableLambdaInstance(key, tracked, block) */
    @JvmStatic
    fun v(block: Any, tracked: Boolean, key: Int): ComposableLambda = composableLambdaInstance(key, tracked, block)

    /** The item at index of a lazy layout item provider (ComposableSlot's fallback kind: Wf.e_2's f). */
    @JvmStatic
    fun m(provider: Wf.e_2, index: Int, composer: Composer, changed: Int) = provider.f(index, composer, changed)

    /** Offset(x, y), packed as its callers keep it */
    @JvmStatic
    fun k(x: Float, y: Float): Long = androidx.compose.ui.geometry.Offset(x, y).packedValue

    /** Whether a packed Offset is specified (StateValueGetter's kind 1) */
    @JvmStatic
    fun M(packed: Long): Boolean = androidx.compose.ui.geometry.Offset(packed) != androidx.compose.ui.geometry.Offset.Unspecified

    /** A filled rounded rectangle over the modifier's area (radii in dp; defaults bit 2: the y radius is the x one), the colour packed. */
    @JvmStatic
    fun e(modifier: androidx.compose.ui.Modifier, radiusX: Float, radiusY: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        entry.EntryCalls.roundRect(modifier, radiusX, radiusY, color, composer, changed, defaults)

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) in compiled form (defaults mask: 1, 2, 4). */
    @JvmStatic
    fun c(modifier: androidx.compose.ui.Modifier?, alignment: androidx.compose.ui.Alignment?, propagateMinConstraints: Boolean,
          content: Any, composer: Composer, changed: Int, defaults: Int) =
        compat.ScaffoldCalls.boxWithConstraints(modifier, alignment, propagateMinConstraints, content, composer, changed, defaults)

    /** The lazy layout's prefetcher (ComposeContentLambda's kind 0 restarts it): AppHelpers.LazyLayoutPrefetcher. */
    @JvmStatic
    fun h(prefetchState: app.lazy.C_2, itemContentFactory: r0.r_2, subcomposeLayoutState: d1.i0_2, composer: Composer, changed: Int) =
        app.compose.util.AppHelpers.LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState, composer, changed)
}
