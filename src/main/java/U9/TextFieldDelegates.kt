package U9

// Binding (README, "The Compose binding"): b_2.i(...) is foundation's
// TextFieldDelegate.notifyFocusedRect (Kotlin-internal): tells the input session where the focused
// text field's cursor or selection is, when the field has focus.

object b_2 {
    @JvmStatic
    fun i(
        value: androidx.compose.ui.text.input.TextFieldValue,
        textDelegate: Any?,
        layoutResult: Any?,
        layoutCoordinates: androidx.compose.ui.layout.LayoutCoordinates,
        session: Any,
        hasFocus: Boolean,
        offsetMapping: androidx.compose.ui.text.input.OffsetMapping
    ) = compat.ComposeInternals.notifyFocusedRect(value, textDelegate, layoutResult, layoutCoordinates, session, hasFocus, offsetMapping)
}
