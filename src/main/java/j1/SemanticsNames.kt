package j1

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role

// Binding (README, "The Compose binding"): Compose UI's semantics under the obfuscated package j1:
// t_2 the semantics receiver, h_2 its configuration (h = set), g_2 the semantics actions (f
// SetProgress), a_2(label, action) an accessibility action; r_2 the receiver's properties (a
// disabled, b the click and c the long click with their labels, h the role by its index: Button,
// Checkbox, Switch, RadioButton, Tab, Image, DropdownList); e_2 a Role (a its index).
typealias t_2 = SemanticsPropertyReceiver

typealias h_2 = SemanticsConfiguration

fun <T> SemanticsConfiguration.h(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object g_2 {
    @JvmField
    val f = SemanticsActions.SetProgress
}

@Suppress("UNCHECKED_CAST")
fun a_2(label: String?, action: Function<*>?): AccessibilityAction<(Float) -> Boolean> =
    AccessibilityAction(label, action as ((Float) -> Boolean)?)

object r_2 {
    private val roles = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)

    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver) = receiver.disabled()

    @JvmStatic
    fun b(receiver: SemanticsPropertyReceiver, label: String?, action: () -> Boolean) = receiver.onClick(label, action)

    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver, label: String?, action: () -> Boolean) = receiver.onLongClick(label, action)

    fun index(role: Role): Int = roles.indexOf(role)

    @JvmStatic
    fun h(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }
}

typealias e_2 = Role

val Role.a: Int get() = r_2.index(this)
