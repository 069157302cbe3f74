package app.text

// Binding (README, "The Compose binding"): a text field's value and its visual transformation
// (app/ui3's outlined field).

typealias FieldValue = androidx.compose.ui.text.input.TextFieldValue

typealias PanelState = androidx.compose.ui.text.input.VisualTransformation
