@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package A7

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.PlatformTypefacesApi28
import androidx.compose.ui.text.font.PlatformTypefacesApi

// Binding (README, "The Compose binding"): Compose UI's platform typeface resolver (Kotlin-internal)
// under A7.k_2, as app.adapters.SwitchLambda's case 2 reads it: a_3 which of its two forms it is (0
// the one that builds typefaces from a style, 1 the API 28 one that builds them from a weight). Its
// typeface builders, static in the callers' compiled form (k_2.f, k_2.h), have no Kotlin form on a
// typealias.
typealias k_2 = PlatformTypefaces

val k_2.a_3: Int get() = if (this is PlatformTypefacesApi) 0 else 1

/**
 * The typeface builders that SwitchLambda's case 2 calls on A7.k_2 in their static compiled form
 * (f: PlatformTypefacesApi's createAndroidTypefaceUsingTypefaceStyle, h: PlatformTypefacesApi28's
 * createAndroidTypefaceApi28; private in the served Compose, called by reflection on a fresh instance
 * of their class, which holds no state).
 */
object PlatformTypefaceBuilders {
    fun f(familyName: String?, weight: FontWeight, style: FontStyle): Typeface =
        build(PlatformTypefacesApi(), "createAndroidTypefaceUsingTypefaceStyle-RetOiIg", familyName, weight, style)

    fun h(familyName: String?, weight: FontWeight, style: FontStyle): Typeface =
        build(PlatformTypefacesApi28(), "createAndroidTypefaceApi28-RetOiIg", familyName, weight, style)

    private fun build(target: Any, name: String, familyName: String?, weight: FontWeight, style: FontStyle): Typeface {
        val method = target.javaClass.getDeclaredMethod(name, String::class.java, FontWeight::class.java, Int::class.javaPrimitiveType)
        method.isAccessible = true
        return method.invoke(target, familyName, weight, style.value) as Typeface
    }
}
