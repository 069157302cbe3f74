/*
 * Derives a new modifier from the receiver, the composer and the padding value. All of this runs
 * inside a composer group that starts with a fixed key and ends before returning.
 */
package ui.widgets

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.modifier.Modifier2
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import kotlin.jvm.internal.k_2

class PaddingModifier(val padding: Float) : (Modifier2, Composer, Int) -> Modifier2 {
    override fun invoke(receiver: Modifier2, composer: Composer, flags: Int): Modifier2 {
        val compositionHash = receiver
        val state = composer as ComposerImpl
        state.startGroup(346545082)
        val result = c_2.E(compositionHash, c_2.B(state))
        // 16 on the sides and bottom, the configured padding on top.
        val modifierStart = e_2.M(result, 16.0f, this.padding, 16.0f, 16.0f)
        val modifierEnd = k_2.m(modifierStart)
        // startGroup and endGroup must stay paired, so any early return added between them would
        // leave the group open.
        state.endGroup(false)
        return modifierEnd
    }
}
