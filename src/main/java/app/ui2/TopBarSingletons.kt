/*
 * Holds the top bar's undo, redo and export icon contents as plain functions of a composer and a
 * changed value, so callers that pass the composer by hand can invoke them. It also wraps
 * material3's IconToggleButton in the same calling style, applying the defaults mask before
 * drawing.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The top bar's button icons: undo, redo and export (TopBarContent, and the other editor's through VariantTopBarSingletons). */
object TopBarSingletons {
    @JvmField
    val primaryAction: Function2<Composer, Int, Unit> = icon { Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, "Undo") }

    @JvmField
    val secondaryAction: Function2<Composer, Int, Unit> = icon { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, "Redo") }

    @JvmField
    val trailingAction: Function2<Composer, Int, Unit> = icon { Icon(Icons.Filled.Done, "Export") }

    /**
     * The unchecked cast works because a composable lambda, when run, takes the composer and the
     * changed flags as two extra arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun icon(content: @Composable () -> Unit): Function2<Composer, Int, Unit> = content as Function2<Composer, Int, Unit>
}

/** material3's IconToggleButton in compiled form: ToggleButton(checked, onCheckedChange, enabled, content, composer, changed, defaults). */
object TopBarToggle {
    @JvmStatic
    fun ToggleButton(checked: Boolean, onCheckedChange: Function1<*, *>, enabled: Boolean, content: Function2<Composer, Int, *>, composer: Composer, changed: Int, defaults: Int) {
        // Bit 4 of defaults means enabled was left out, so the button is enabled: with defaults 4
        // and enabled false, it still shows as enabled.
        val body: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.IconToggleButton(
                checked = checked,
                onCheckedChange = { (onCheckedChange as Function1<Any?, Any?>).invoke(it) },
                enabled = if (defaults and 4 != 0) true else enabled,
            ) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
        }
        // The body runs under the caller's composer and changed value, and its content is invoked
        // with the current composer and 0.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
