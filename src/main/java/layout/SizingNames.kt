package layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Binding (README, "The Compose binding"): foundation-layout's Box scope under layout.BoxScope (its align
// as align(modifier, alignment)) and the size modifiers under layout.Sizing (sizes in dp).

typealias BoxScope = androidx.compose.foundation.layout.BoxScope

fun BoxScope.align(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

object Sizing {
    @JvmStatic
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun width(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** The width in dp given as a Float (app.actions2's timeline lambda). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** fillMaxWidth under the name that the timeline lambda's title field calls. */
    @JvmStatic
    fun fill(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
