package app.sdk.helpers

import android.content.Context
import androidx.preference.ListPreference
import androidx.preference.Preference
import okhttp3.Headers

// Binding: okhttp's Headers and androidx.preference's ListPreference members under the names that
// SdkUtils calls them by.

fun Headers.g(index: Int): String = name(index)

fun Headers.j(index: Int): String = value(index)

fun Headers.b(name: String): String? = get(name)

/** Adds a header taken from another Headers, so its value is not checked again. */
fun Headers.Builder.a(name: String, value: String): Headers.Builder = addUnsafeNonAscii(name, value)

fun Headers.Builder.d(): Headers = build()

fun ListPreference.d(): CharSequence? = entry

val Preference.a: Context get() = context

// The licence's, the version's and the engine's members under the names that SdkUtils calls.

val license.License.d: String get() = platform

val license.License.k: Boolean get() = enterpriseLicense

val license.License.c: Array<String> get() = appIdentifiers

val license.License.i: String? get() = minimumSdkVersion

val license.License.b: String? get() = signature

val license.License.f: String get() = payload

fun license.Version.a(other: license.Version): Int = compareTo(other)

val app.scene.assets.EngineInstance.Companion.B get() = app.scene.assets.EngineInstance.engineRegistry

val app.scene.assets.EngineInstance.g: app.engine.EngineContext get() = assetApi

suspend fun app.engine.EngineContext.d(sourceId: String, query: ly.img.engine.FindAssetsQuery) = findAssets(sourceId, query)
