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
