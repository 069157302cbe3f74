/*
 * Supplies two fixed composable bodies selected by kind and shared through the companion
 * instances. Each body first uses the change bits and the composer to decide whether it may skip
 * to the end of its group. Otherwise kind 0 draws a 56 by 56 vector icon, built on first use and
 * kept on NoneIcon.cachedVector, centred in a fill-max-size modifier. Kind 1 emits a horizontal
 * spacer of width 16.
 */
package app.asset

import foundation.Spacers
import functions.Callback3
import graphics.SolidColorBrush
import icons.NoneIcon
import kotlin.jvm.internal.Lambda
import layout.BoxScope
import layout.Sizing
import lazy.LazyItemScope
import material.IconComposables
import paths.PathFactory
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.skipping
import layout.align
import ui.CENTER
import support.Checks
import ui.Alignments
import ui.EmptyModifier
import vector.VectorBuilder

// kind 0 draws the "None" icon inside a gradient card, kind 1 is a spacer list item.
class CardRenderer(val kind: Int) : Lambda<Any?>(3), Callback3 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val kind = this.kind
        val modifier = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                val scope = o as BoxScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                Checks.checkNotNullParameter(scope, "\$this\$GradientCard")
                var dirty = changed
                // When bits 0xe of changed are clear, the caller has not reported on the scope, so
                // the composer is asked and 4 (changed) or 2 (unchanged) is ORed in.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                }
                // Skipping needs the masked bits to equal exactly 18. Changed 16 with an unchanged
                // scope gives dirty 18, and 18 and 0x5b is 18, so the group can be skipped. A
                // changed scope gives 20, and 20 and 0x5b is 16, so the icon is composed.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The vector is built once and cached for later compositions.
                    var icon = NoneIcon.cachedVector
                    if (icon == null) {
                        val size = 56.0.toFloat()
                        val builder = VectorBuilder("None", size, size, 56.0f, 56.0f)
                        val brush = SolidColorBrush(androidx.compose.ui.graphics.a_2.e(4282795599L))
                        // The first four curves close a loop around roughly (28, 28), passing
                        // through the top, right, bottom and left points. Each of the two later
                        // subpaths runs one straight edge along the top-left to bottom-right
                        // diagonal, leaving a gap between the two edges.
                        val path = PathFactory.start(1, 27.9993f, 4.667f)
                        path.curveTo(40.8327f, 4.667f, 51.3327f, 15.167f, 51.3327f, 28.0003f)
                        path.curveTo(51.3327f, 40.8337f, 40.8327f, 51.3337f, 27.9993f, 51.3337f)
                        path.curveTo(15.166f, 51.3337f, 4.666f, 40.8337f, 4.666f, 28.0003f)
                        path.curveTo(4.666f, 15.167f, 15.166f, 4.667f, 27.9993f, 4.667f)
                        path.close()
                        path.moveTo(27.9993f, 9.3337f)
                        path.curveTo(23.566f, 9.3337f, 19.5993f, 10.7337f, 16.566f, 13.3003f)
                        path.lineTo(42.6993f, 39.4337f)
                        path.curveTo(45.0327f, 36.167f, 46.666f, 32.2003f, 46.666f, 28.0003f)
                        path.curveTo(46.666f, 17.7337f, 38.266f, 9.3337f, 27.9993f, 9.3337f)
                        path.close()
                        path.moveTo(39.4327f, 42.7003f)
                        path.lineTo(13.2993f, 16.567f)
                        path.curveTo(10.7327f, 19.6003f, 9.3327f, 23.567f, 9.3327f, 28.0003f)
                        path.curveTo(9.3327f, 38.267f, 17.7327f, 46.667f, 27.9993f, 46.667f)
                        path.curveTo(32.4327f, 46.667f, 36.3993f, 45.267f, 39.4327f, 42.7003f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, 0, brush, 0.0f, 0, 4.0f)
                        icon = builder.build()
                        // Stored so later compositions reuse the built vector instead of
                        // rebuilding the path.
                        NoneIcon.cachedVector = icon
                    }
                    IconComposables.Icon(
                        icon,
                        null,
                        scope.align(com.bumptech.glide.e_2.J(Sizing.fillMaxSize(modifier), 12), Alignments.CENTER),
                        0L,
                        composer,
                        48,
                        8
                    )
                }
                return Unit
            }
            else -> {
                val itemScope = o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                Checks.checkNotNullParameter(itemScope, "\$this\$item")
                // Only bits 0x51 decide here: changed 16 gives 16 and may skip if the composer is
                // skipping, while 17 gives 17 and always composes the spacer.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    Spacers.Spacer(Sizing.width(modifier, 16), composer, 6)
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Shared instances; kind is their only state, so one object per kind serves every call.
         */
        @JvmField val NONE_CARD_CONTENT = CardRenderer(0)
        @JvmField val SPACER_ITEM = CardRenderer(1)
    }
}
