/*
 * Turns a FontData into its style label: FontCatalog.styleNameRes picks a resource from the font's
 * weight and style, and that resource is passed with the composer to v0.m0_2.x0, whose result is
 * returned; the changed argument is ignored.
 */
package app.font.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import callbacks.ComposableFunction3
import fonts.FontData
import kotlin.jvm.internal.Lambda

class FontNameFormatter(arity: Int) : Lambda<Any>(arity), ComposableFunction3 {
    override fun invoke(
        fontData: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        // Compiled form: the composer comes in as the second argument.
        val currentComposer = composer as androidx.compose.runtime.Composer
        val font = fontData as FontData
        return v0.m0_2.x0(FontCatalog.styleNameRes(font.weight, font.style), currentComposer)
    }

    companion object {
        /**
         * The class holds no state, so this single shared instance can be reused everywhere.
         */
        @JvmField
        val INSTANCE = FontNameFormatter(3)
    }
}
