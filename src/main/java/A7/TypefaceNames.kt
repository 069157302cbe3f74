@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package A7

import androidx.compose.ui.text.font.PlatformTypefaces
import androidx.compose.ui.text.font.PlatformTypefacesApi

// Binding (README, "The Compose binding"): Compose UI's platform typeface resolver (Kotlin-internal)
// under A7.k_2, as app.adapters.SwitchLambda's case 2 reads it: a_3 which of its two forms it is (0
// the one that builds typefaces from a style, 1 the API 28 one that builds them from a weight). Its
// typeface builders, static in the callers' compiled form (k_2.f, k_2.h), have no Kotlin form on a
// typealias.
typealias k_2 = PlatformTypefaces

val k_2.a_3: Int get() = if (this is PlatformTypefacesApi) 0 else 1
