@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package v0

// Binding (README, "The Compose binding"): the input service members that
// com.bumptech.glide.d_2.T reads. A session's a is its text input service; the service's a its
// platform service and b the reference to its current session. The platform service's e, f and k
// are the edit-command handler, IME-action handler and focused rect of its current input request
// (the served Android adapter keeps them there), a(command) runs a command (K_2); c is the input
// focus that it holds in a plugin registry (a the owner, b the registry, whose c is the owner with
// the focus): the served adapter holds none, so c is null.

import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import java.util.concurrent.atomic.AtomicReference

val TextInputSession.a: TextInputService
    get() = getPrivateField(this, "textInputService") as TextInputService

val TextInputService.a: PlatformTextInputService
    get() = getPrivateField(this, "platformTextInputService") as PlatformTextInputService

val TextInputService.b: AtomicReference<TextInputSession?>
    get() = getPrivateField(this, "_currentInputSession") as AtomicReference<TextInputSession?>

/** An input focus held in a registry (a its owner, b the registry). */
class InputFocus(@JvmField val a: Any?, @JvmField val b: InputFocusRegistry)

/** A registry of input focus (c the owner that has it). */
class InputFocusRegistry(@JvmField var c: Any?)

val PlatformTextInputService.c: InputFocus?
    get() = null

private fun PlatformTextInputService.request(): Any? =
    if (this is AndroidLegacyPlatformTextInputServiceAdapter) getPrivateField(this, "currentRequest") else null

var PlatformTextInputService.e: (List<EditCommand>) -> Unit
    get() = request()?.let { getPrivateField(it, "onEditCommand") as (List<EditCommand>) -> Unit } ?: r1.G_2.e
    set(value) {
        request()?.let { setPrivateField(it, "onEditCommand", value) }
    }

var PlatformTextInputService.f: (ImeAction) -> Unit
    get() = request()?.let { getPrivateField(it, "onImeActionPerformed") as (ImeAction) -> Unit } ?: r1.G_2.f
    set(value) {
        request()?.let { setPrivateField(it, "onImeActionPerformed", value) }
    }

var PlatformTextInputService.k: android.graphics.Rect?
    get() = request()?.let { getPrivateField(it, "focusedRect") as android.graphics.Rect? }
    set(value) {
        request()?.let { setPrivateField(it, "focusedRect", value) }
    }

fun PlatformTextInputService.a(command: r1.K_2) = when (command) {
    r1.K_2.StartInput -> startInput()
    r1.K_2.StopInput -> stopInput()
    r1.K_2.ShowKeyboard -> showSoftwareKeyboard()
    r1.K_2.HideKeyboard -> hideSoftwareKeyboard()
}
