/*
 * Replays a toolbar button call as a Compose content lambda. Kind 0 calls
 * AppHelpers.ToolbarButton, and any other kind calls ToolbarHandlers.ToolbarButton, with the same
 * captured icon, click handler and three booleans.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.util.AppHelpers
import app.controls.ToolbarHandlers
import kotlin.jvm.internal.Lambda

class ToolbarContent(
   val flags: Int,
   val kind: Int,
   val icon: ImageVector,
   val onClick: Function1<*, *>,
   val enabled: Boolean,
   val selected: Boolean,
   val visible: Boolean
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

   fun render(composer: Composer, changed: Int) {
      when (kind) {
         0 -> {
            // The changed argument of this call is ignored. The captured flags, with bit 1 ORed
            // in, go through updateChangedFlags.
            AppHelpers.ToolbarButton(
               icon,
               onClick,
               enabled,
               selected,
               visible,
               composer,
               updateChangedFlags(flags or 1)
            )
         }

         else -> {
            ToolbarHandlers.ToolbarButton(
               icon,
               onClick,
               enabled,
               selected,
               visible,
               composer,
               updateChangedFlags(flags or 1)
            )
         }
      }
   }

   override fun invoke(composer: Composer, changed: Int) {
      render(composer, changed)
   }
}
