@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package g1


import androidx.compose.runtime.Composition
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.WrappedComposition
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// Binding (README, "The Compose binding"): Compose UI's WrappedComposition (the composition of an
// AndroidComposeView, internal) under g1.j1_2, as app.adapters.SwitchLambda's case 1 (its setContent
// step on the view's tree owners) calls it: b the original composition, c disposed, d the lifecycle
// it was added to, e the last content; p_2 the view's tree owners (a its lifecycle owner); i1_2 the
// content block that setContent hands the original composition; Composition.e setContent. The
// private fields are read and written by reflection.
typealias j1_2 = WrappedComposition
typealias p_2 = AndroidComposeView.ViewTreeOwners

val p_2.a: LifecycleOwner get() = lifecycleOwner

private fun wrappedField(name: String) =
    WrappedComposition::class.java.getDeclaredField(name).apply { isAccessible = true }

val j1_2.b: Composition get() = original

val j1_2.c: Boolean get() = wrappedField("disposed").getBoolean(this)

var j1_2.d: Lifecycle?
    get() = wrappedField("addedToLifecycle").get(this) as Lifecycle?
    set(value) = wrappedField("addedToLifecycle").set(this, value)

var j1_2.e: Function2<*, *, *>?
    get() = wrappedField("lastContent").get(this) as Function2<*, *, *>?
    set(value) = wrappedField("lastContent").set(this, value)

fun Composition.e(content: Any?) = setContent(content as @androidx.compose.runtime.Composable () -> Unit)

/** The content block of WrappedComposition.setContent for composition and content (flag unused). */
fun i1_2(composition: j1_2, content: Function2<*, *, *>, flag: Int): Any {
    val block = Class.forName("androidx.compose.ui.platform.WrappedComposition\$setContent\$1\$1")
        .getDeclaredConstructor(WrappedComposition::class.java, Function2::class.java)
    block.isAccessible = true
    return block.newInstance(composition, content)
}
