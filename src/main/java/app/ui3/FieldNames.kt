package app.ui3

/** Binding (README, "The Compose binding"): a text field value's text as the outlined field's decoration reads it (TextFieldValue.annotatedString). */
internal val androidx.compose.ui.text.input.TextFieldValue.annotatedText: androidx.compose.ui.text.AnnotatedString
    get() = annotatedString
