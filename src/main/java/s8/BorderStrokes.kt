package s8

// Binding (README, "The Compose binding"): foundation's BorderStroke factory under the
// obfuscated name s8.r_2.b(color, width): a packed colour and a width in dp.

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object r_2 {
    @JvmStatic
    fun b(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

    /** f: material3's IconButton in compiled form (onClick, modifier, enabled, colors, interaction source, content; defaults mask). */
    @JvmStatic
    fun f(onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
          interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Function2<*, *, *>,
          composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
        app.camera.ui.OverlayCalls.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults)

    /** i: foundation's Spacer over [modifier] in compiled form. */
    @JvmStatic
    fun i(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
        spacing.Spacers.spacer(modifier, composer, changed)
}
