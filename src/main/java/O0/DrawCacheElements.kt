package O0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache

// Binding (README, "The Compose binding"): the draw cache's modifier as
// app.lambda.ComposedModifier's mode 1 (drawWithCache's composed factory) makes it: i_2.a the
// cache parameters of a scope that has drawn nothing yet (Compose's private
// EmptyBuildDrawCacheParams), e_2(scope, block) the modifier that builds the draw cache with the
// block (the served drawWithCache, whose node keeps a cache scope of its own).

object i_2 {
    @JvmField
    val a: BuildDrawCacheParams =
        Class.forName("androidx.compose.ui.draw.EmptyBuildDrawCacheParams").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null) as BuildDrawCacheParams
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun e_2(scope: CacheDrawScope, block: Function1<*, *>): Modifier =
    Modifier.drawWithCache(block as CacheDrawScope.() -> DrawResult)
