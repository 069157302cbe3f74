/*
 * Renders one of three icon buttons as a Compose content lambda. invoke passes straight to render,
 * which picks a branch by kind. Every branch runs the same steps in the same order: a skip check,
 * an early exit, a remembered click adapter built from onClick, then an IconButton whose label is
 * a LabelContent made from flags and icon. The branches differ only in the factory and number used
 * for the adapter and in the LabelContent kind, which is 0, 3 or 4.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import app.buttons.IconButtons
import app.callbacks.CallbackFactory
import app.toolbar.ToolbarCallbacks
import app.util.AppUtils
import kotlin.jvm.internal.Lambda

class ButtonContent(
   // When set, no button is shown
   val enabled: Boolean,
   val onClick: Function1<*, *>,
   val flags: Int,
   val icon: ImageVector,
   val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

   fun render(composer: Composer, changed: Int) {
      val empty = Composer.Empty
      when (kind) {
         0 -> {
            // When the changed bits report no difference and the composer is skipping,
            // skipToGroupEnd keeps the previous output, and the click adapter is neither looked up
            // nor rebuilt.
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            if (this.enabled) return

            composer.startReplaceableGroup(1157296644)
            val clickChanged = composer.changed(this.onClick)
            val remembered = composer.rememberedValue()
            // A new adapter is made when onClick differs from the one seen before, or when the
            // slot still holds Composer.Empty on first composition. Otherwise the remembered
            // object is reused, so the button keeps the same click target across recompositions.
            val aVar = if (clickChanged || remembered === empty) CallbackFactory.create(1, this.onClick, composer) else remembered
            composer.endReplaceableGroup()

            // LabelContent kinds 0, 3 and 4 make identical Icon calls, so the three button kinds
            // look alike and differ only in their click adapter.
            IconButtons.IconButton(
               aVar as Function0<*>,
               null,
               false,
               null,
               null,
               AppUtils.composableLambda(composer, -1621723593, LabelContent(this.flags, 0, this.icon)),
               composer,
               196608,
               30
            )
            return
         }

         1 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            if (this.enabled) return

            composer.startReplaceableGroup(1157296644)
            val clickChanged = composer.changed(this.onClick)
            val remembered = composer.rememberedValue()
            val aVar = if (clickChanged || remembered === empty) ToolbarCallbacks.create(20, this.onClick, composer) else remembered
            composer.endReplaceableGroup()

            IconButtons.IconButton(
               aVar as Function0<*>,
               null,
               false,
               null,
               null,
               AppUtils.composableLambda(composer, 1951447357, LabelContent(this.flags, 3, this.icon)),
               composer,
               196608,
               30
            )
            return
         }

         else -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            if (this.enabled) return

            composer.startReplaceableGroup(1157296644)
            val clickChanged = composer.changed(this.onClick)
            val remembered = composer.rememberedValue()
            val aVar = if (clickChanged || remembered === empty) ToolbarCallbacks.create(24, this.onClick, composer) else remembered
            composer.endReplaceableGroup()

            IconButtons.IconButton(
               aVar as Function0<*>,
               null,
               false,
               null,
               null,
               AppUtils.composableLambda(composer, 1844172734, LabelContent(this.flags, 4, this.icon)),
               composer,
               196608,
               30
            )
            return
         }
      }
   }

   override fun invoke(composer: Composer, changed: Int) {
      render(composer, changed)
   }
}
