@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package O0

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

// Binding (README, "The Compose binding"): Compose UI's draw cache under the obfuscated package O0,
// as app.lazy.ActionFunction's case 9 (the observed rebuild of a drawWithCache block) calls it: e_2
// the cache node (a its cache scope, a private field read by reflection; b its build block), c_2 the
// cache scope (a its cache parameters, b the draw result its block sets).
typealias e_2 = CacheDrawModifierNodeImpl

typealias c_2 = CacheDrawScope

val e_2.a: CacheDrawScope
    get() = CacheDrawModifierNodeImpl::class.java.getDeclaredField("cacheDrawScope").let {
        it.isAccessible = true
        it.get(this) as CacheDrawScope
    }

val e_2.b: (CacheDrawScope) -> DrawResult get() = block

var c_2.a: BuildDrawCacheParams
    get() = cacheParams
    set(value) {
        cacheParams = value
    }

var c_2.b: DrawResult?
    get() = drawResult
    set(value) {
        drawResult = value
    }
