package r1

// Binding (README, "The Compose binding"): what com.bumptech.glide.d_2.T (ending a text
// field's input session) names in r1: K_2 the commands that the platform text input service
// takes (a(K_2) in v0), G_2.e and G_2.f the edit-command and IME-action handlers that do nothing.

import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction


enum class K_2 {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard,
}

object G_2 {
    @JvmField
    val e: (List<EditCommand>) -> Unit = {}

    @JvmField
    val f: (ImeAction) -> Unit = {}
}
