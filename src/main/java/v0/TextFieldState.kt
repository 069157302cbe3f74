@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package v0

// Binding (README, "The Compose binding"): foundation's LegacyTextFieldState under the
// obfuscated name v0.K0_2. It is Kotlin-internal in the served Compose: the files that name it
// reach it with the file-wide suppression of Compose's internal visibility.

typealias K0_2 = androidx.compose.foundation.text.LegacyTextFieldState
