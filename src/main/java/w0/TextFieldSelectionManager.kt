@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package w0

// Binding (README, "The Compose binding"): foundation's TextFieldSelectionManager under the
// obfuscated name w0.B_2 (Kotlin-internal: reached with the file-wide suppression).

typealias B_2 = androidx.compose.foundation.text.selection.TextFieldSelectionManager

