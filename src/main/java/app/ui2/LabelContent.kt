/*
 * Draws a single icon inside a Compose content lambda. kind chooses the description text,
 * modifier, tint and flag bits passed to IconContent.Icon. invoke forwards to render, and every
 * branch first skips when the changed bits report no difference and the composer is skipping.
 * Kinds 0, 3 and 4 produce identical calls, and the branch for any other value adds a tint read
 * from the current color scheme.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import ly.img.android.pesdk.ui.R
import app.swipe.ColorScheme
import app.swipe.ColorSchemeKeys
import app.swipe.iconTint
import app.ui.compose.IconContent
import app.ui.compose.IntrinsicsKt
import app.ui.compose.ModifierUtils
import kotlin.jvm.internal.Lambda

/**
 * flags carries changed bits from the enclosing call. Each branch takes bits from it with a shift
 * and the mask 14 before passing them to Icon.
 */
class LabelContent(
   val flags: Int,
   val kind: Int,
   val icon: ImageVector
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

   fun render(composer: Composer, changed: Int) {
      when (kind) {
         0 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val icon = this.icon
            // The close-editor string is read through the composer as the icon's description. No
            // modifier is given.
            IconContent.Icon(
               icon,
               IntrinsicsKt.stringResource(R.string.content_desc_close_editor, composer),
               null,
               0L,
               composer,
               flags and 14,
               12
            )
         }

         1 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val imageVector = this.icon
            // Uses the generic close text and takes bits from higher up in flags. For flags
            // 0x1400, shifting right by 9 gives 0xA, and masking with 14 keeps 0xA.
            IconContent.Icon(
               imageVector,
               IntrinsicsKt.stringResource(R.string.generic_close, composer),
               null,
               0L,
               composer,
               flags shr 9 and 14,
               12
            )
         }

         2 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val icon = this.icon
            // This is the only branch with no description and an explicit modifier, built by
            // ModifierUtils.inset from the plain Modifier. Its bits come from flags shifted right
            // by 3, with 432 ORed in.
            val modifier = ModifierUtils.inset(Modifier, 8)
            IconContent.Icon(
               icon,
               null,
               modifier,
               0L,
               composer,
               flags shr 3 and 14 or 432,
               8
            )
         }

         3 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val icon = this.icon
            // Makes the same call as kind 0, as does kind 4.
            IconContent.Icon(
               icon,
               IntrinsicsKt.stringResource(R.string.content_desc_close_editor, composer),
               null,
               0L,
               composer,
               flags and 14,
               12
            )
         }

         4 -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val icon = this.icon
            IconContent.Icon(
               icon,
               IntrinsicsKt.stringResource(R.string.content_desc_close_editor, composer),
               null,
               0L,
               composer,
               flags and 14,
               12
            )
         }

         else -> {
            if ((changed and 0xb) == 2 && composer.skipping) {
               composer.skipToGroupEnd()
               return
            }
            val icon = this.icon
            val string = IntrinsicsKt.stringResource(R.string.content_desc_close_editor, composer)

            // Tint taken from the current color scheme
            val tint = (composer.consume(ColorSchemeKeys.LocalScheme) as ColorScheme).iconTint()

            // Differs from kinds 0, 3 and 4 only in passing the scheme's tint in place of 0L and a
            // last argument of 4 instead of 12.
            IconContent.Icon(
               icon,
               string,
               null,
               tint,
               composer,
               flags and 14,
               4
            )
         }
      }
   }

   override fun invoke(composer: Composer, changed: Int) {
      render(composer, changed)
   }
}
