/*
 * Draws the row content of a tonal button: an icon of size 18, a spacer 8 wide, and the label text
 * from a string resource. When enabled is true, the icon is ButtonComposables.selectedIcon()
 * tinted with color. Otherwise it is the supplied ImageVector tinted with the color scheme's
 * contentColor.
 */
package app.permission

import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.end
import app.swipe.contentColor
import ui.LayoutModifierDefaults
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import layouts.RowScope
import layouts.SizeModifiers
import surface.SurfaceHelper
import res.Resources
import app.swipe.ColorScheme
import app.swipe.ColorSchemeKeys
import material.IconComposable
import app.swipe.TextButtonComposable
import buttons.ButtonComposables
import vector.ImageVector
import functions.ComposableFunction3

class TonalButtonLambda(
    val enabled: Boolean,
    val modifier: ImageVector,
    val color: Long,
    val label: Int,
    changed: Int,
): Lambda<Unit>(3), ComposableFunction3<RowScope, Composer, Int, Unit> {
    override fun invoke(columnScope: RowScope, composer: Composer, flags: Int): Unit {
        // Skipping needs flags and 0x51 to be exactly 16, and a skipping composer. Flags 16 may
        // skip, while flags 17 give 17 and always redraw.
        if (flags and 0x51 != 16 || !(composer as ComposerImpl).skipping) {
            val contentRed : ImageVector
            val enabledBackground: Boolean
            if (this.enabled) {
                enabledBackground = true
                contentRed = ButtonComposables.selectedIcon()
            } else {
                enabledBackground = false
                contentRed = this.modifier
            }
            val verticalCenterContent = LayoutModifierDefaults.INSTANCE
            val topSpacing = SizeModifiers.size(verticalCenterContent, 18f)
            val composerImpl = composer as ComposerImpl
            // The color scheme is read only on the disabled path. That conditional read sits
            // inside its own replaceable group, so the surrounding group structure is the same for
            // both branches.
            composerImpl.startReplaceableGroup(704148089)
            val modifier = if (enabledBackground) this.color else (composerImpl.consume(ColorSchemeKeys.LOCAL_COLOR_SCHEME) as ColorScheme).contentColor()
            composerImpl.end(false)
            val modifierChain: ImageVector = contentRed
            val bottomSpacing = null
            IconComposable.icon(
                modifierChain,
                bottomSpacing,
                topSpacing,
                modifier,
                composerImpl,
                432,
                0
            )
            val midSpacing = SizeModifiers.width(verticalCenterContent, 8f)
            SurfaceHelper.spacer(midSpacing, composerImpl, 6)
            TextButtonComposable.text(
                Resources.stringResource(label, composerImpl),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0,
                131070
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
