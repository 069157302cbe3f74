@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package q1

import android.content.Context
import androidx.compose.ui.text.caches.LruCache
import androidx.compose.ui.text.caches.SimpleArrayMap
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AsyncFontListLoader
import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import kotlinx.coroutines.CoroutineScope

// Binding (README, "The Compose binding"): Compose UI's font resolution (Kotlin-internal) under the
// obfuscated package q1, as app.adapters.SwitchLambda's font cases call it. y_2 FontFamilyResolverImpl
// (a platform loader, d font-list adapter, e platform adapter, f default typeface), V_2 TypefaceRequest
// (a family, b weight, c style, d synthesis), v_2 Font (a() weight, b() style), K_2 FontWeight (a weight,
// a(o) compareTo, e W400, f W500), A_2 FontListFontFamily (d fonts), d_2 AndroidFont (a loading strategy,
// b loader; loader.b = loadBlocking), p_2(font) the cache key, o_2 a cached result (a), r_2.a put,
// X_2 / W_2 / Y_2 TypefaceResult.Immutable / Async / the result (a() cacheable), n_2 AsyncFontListLoader,
// s_2 DefaultFontFamily, L_2 GenericFontFamily (c name), E_2.a FontStyle equality.
// Private fields of the served classes are read by reflection.

typealias y_2 = FontFamilyResolverImpl
typealias V_2 = TypefaceRequest
typealias v_2 = Font
typealias K_2 = FontWeight
typealias A_2 = FontListFontFamily
typealias d_2 = AndroidFont

/** A font's typeface loader (app.fonts.TypefaceLoader is the one of the editor's uri fonts). */
typealias c_2 = AndroidFont.TypefaceLoader
typealias o_2 = AsyncTypefaceCache.AsyncTypefaceResult
typealias X_2 = TypefaceResult.Immutable
typealias W_2 = TypefaceResult.Async
typealias Y_2 = TypefaceResult
typealias n_2 = AsyncFontListLoader
typealias s_2 = DefaultFontFamily
typealias L_2 = GenericFontFamily

private fun <T> Any.privateField(name: String): T {
    val field = javaClass.getDeclaredField(name)
    field.isAccessible = true
    return field.get(this) as T
}

val y_2.a: PlatformFontLoader get() = privateField("platformFontLoader")
val y_2.d: FontListFontFamilyTypefaceAdapter get() = privateField("fontListFontFamilyTypefaceAdapter")
val y_2.e: PlatformFontFamilyTypefaceAdapter get() = privateField("platformFamilyTypefaceAdapter")

/** The platform adapter's typeface resolver (A7.k_2). */
val PlatformFontFamilyTypefaceAdapter.b: androidx.compose.ui.text.font.PlatformTypefaces get() = privateField("platformTypefaceResolver")
val y_2.f: (TypefaceRequest) -> Any get() = privateField("createDefaultTypeface")

val FontListFontFamilyTypefaceAdapter.a: AsyncTypefaceCache get() = privateField("asyncTypefaceCache")
val FontListFontFamilyTypefaceAdapter.b: CoroutineScope get() = privateField("asyncLoadScope")

val AsyncTypefaceCache.a: LruCache<Any, o_2> get() = privateField("resultCache")
val AsyncTypefaceCache.b: SimpleArrayMap<Any, o_2> get() = privateField("permanentCache")
val AsyncTypefaceCache.c: Any get() = privateField("cacheLock")

fun <K : Any, V : Any> LruCache<K, V>.a(key: K): V? = get(key)
fun <K, V> SimpleArrayMap<K, V>.a(key: K): V? = get(key)

val o_2.a: Any? get() = this.result

val PlatformFontLoader.a: Context get() = (this as AndroidFontLoader).privateField("context")

val V_2.a: FontFamily? get() = fontFamily
val V_2.b: FontWeight get() = fontWeight
val V_2.c: FontStyle get() = fontStyle
val V_2.d get() = fontSynthesis

fun v_2.a(): FontWeight = weight
fun v_2.b(): FontStyle = style

val K_2.a: Int get() = weight
fun K_2.a(other: FontWeight): Int = compareTo(other)
val FontWeight.Companion.e: FontWeight get() = FontWeight.W400
val FontWeight.Companion.f: FontWeight get() = FontWeight.W500

val A_2.d: List<Font> get() = fonts

val d_2.a: Int get() = loadingStrategy.value
val d_2.b: AndroidFont.TypefaceLoader get() = typefaceLoader
fun AndroidFont.TypefaceLoader.b(context: Context, font: AndroidFont) = loadBlocking(context, font)

val L_2.c: String get() = name

fun Y_2.a(): Boolean = cacheable

/**
 * The cache key of a font under the Android loader (whose cacheKey is null). Its class is internal
 * to Compose and can't stand in the callers' code: the key is handed on as Any, and the two caches
 * above are keyed by Any.
 */
fun p_2(font: Font): Any = AsyncTypefaceCache.Key(font, null)

object r_2 {
    fun a(cache: AsyncTypefaceCache, font: Font, loader: PlatformFontLoader, result: Any?) =
        cache.put(font, loader, result, false)
}

object E_2 {
    fun a(a: FontStyle, b: FontStyle): Boolean = a == b
}

/** The coroutine that the font list adapter starts for an async load: the loader's load (completion unused). */
fun B_2(loader: n_2, completion: Any?): suspend CoroutineScope.() -> Unit = { loader.load() }

/** A font family resolver (LocalFontFamilyResolver's value). */
