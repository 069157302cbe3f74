package com.bumptech.glide

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import compat.ComposeCalls

// Binding (part 23, README, "The Compose binding"): an obfuscated facade of Compose functions in compiled
// form: A rememberSaveable, z rememberScrollState, C Modifier.semantics.
object c_2 {
    @JvmStatic
    fun A(inputs: Array<Any?>, saver: Saver<*, *>?, init: Function0<*>, composer: Composer, defaults: Int): Any? =
        ComposeCalls.rememberSaveable(inputs, saver, init, composer, defaults)

    @JvmStatic
    fun z(initial: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ScrollState =
        ComposeCalls.rememberScrollState(initial, composer)

    /** A dialog shown while visible (compat.ComposeCalls.dialog): onDismiss, modifier, surface colour, properties, content. */
    @JvmStatic
    fun b(
        visible: Boolean, onDismiss: Function0<*>, modifier: Modifier?, color: Long, properties: androidx.compose.ui.window.DialogProperties?,
        content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeCalls.dialog(visible, onDismiss, modifier, color, properties, content, composer, changed, defaults)

    @JvmStatic
    fun C(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        return modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    }
}
