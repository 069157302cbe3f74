package input

/** Binding (README, "The Compose binding"): a text field's value (text, selection, composition). */
typealias InputValue = androidx.compose.ui.text.input.TextFieldValue
