@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.fonts

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.TypefaceRequest

// Binding (README, "The Compose binding"): Compose UI's font names as app.adapters.FunctionAdapter
// calls them. FontFamilyResolver FontFamilyResolverImpl (resolve(request): its private resolve of a
// TypefaceRequest, read by reflection), FontRequest TypefaceRequest (key its resource-loader cache
// key), FontSetting FontVariation.Setting (tag() the axis name, value() the variation value).

typealias FontFamilyResolver = FontFamilyResolverImpl
typealias FontRequest = TypefaceRequest
typealias FontSetting = FontVariation.Setting

val FontRequest.key: Any? get() = resourceLoaderCacheKey

fun FontFamilyResolver.resolve(request: FontRequest): State<Any> {
    val method = FontFamilyResolverImpl::class.java.getDeclaredMethod("resolve", TypefaceRequest::class.java)
    method.isAccessible = true
    return method.invoke(this, request) as State<Any>
}

fun FontSetting.tag(): String = axisName

fun FontSetting.value(): Float = toVariationValue(null)
