/*
 * Draws a card's content inside a column. An icon-and-text button that runs onClick appears when
 * showLabel is set. A divider appears only when showLabel and showDivider are both set. A CardBody
 * built from onClick and index appears whenever showDivider is set, under a content colour taken
 * from the theme palette. Each optional part sits in its own replaceable group, so the group
 * structure stays the same whether or not the part is drawn.
 */
package app.actions2

import blocks.ComposableLambdas
import buttons.Buttons
import callbacks.Callback1
import callbacks.Callback3
import cardcontent.CardBody
import common.ComposeHelpers
import dividers.Dividers
import icons.AppIcons
import kotlin.jvm.internal.Lambda
import layout.ColumnContentScope
import modifiers.EmptyModifier
import provision.Provides
import runtime.ComposeSupport
import runtime.ComposerApi
import runtime.ComposerCore
import app.ui.compose.EmptySlot
import app.ui.compose.end
import app.ui.compose.isSkipping
import runtime.ProvidedEntry
import theme.ContentLocals
import theme.Palette
import theme.ThemeLocals
import toolkit.Toolkit

/** Card content: an optional labelled action button, a divider, and the body drawn with the theme's content color. */
class CardLambda(
    @JvmField val showLabel: Boolean,
    @JvmField val onClick: Callback1,
    @JvmField val index: Int,
    @JvmField val showDivider: Boolean
) : Lambda<Any?>(3), Callback3 {
    /**
     * Receives the column scope, the composer and the changed flags as untyped arguments, casts
     * them itself and returns Unit on every path.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnContentScope
        val composer = p2 as ComposerApi
        val changed = (p3 as Number).toInt()
        // The whole body is skipped only when the flags masked with 0x51 equal exactly 16 and the
        // composer also reports that it may skip; any other combination recomposes.
        if ((changed and 0x51) == 16 && (composer as ComposerCore).isSkipping()) {
            (composer as ComposerCore).skipToGroupEnd()
        } else {
            val composer2 = composer as ComposerCore
            composer2.startReplaceableGroup(733931881)
            val action = onClick
            val showLabel = this.showLabel
            if (showLabel) {
                val label = Toolkit.string(2131886440, composer2)
                val icon = AppIcons.actionIcon()
                composer2.startReplaceableGroup(1157296644)
                val actionChanged = composer2.changed(action)
                val remembered = composer2.rememberedValue()
                // The invoker is rebuilt only when the composer reports that onClick changed or
                // the slot is still empty on first composition; otherwise the stored invoker is
                // reused, so the button keeps the same callback object.
                val callback = if (actionChanged || remembered === EmptySlot.VALUE) {
                    ComposeHelpers.rememberInvoker(7, action, composer2)
                } else {
                    remembered
                }
                composer2.end(false)
                Buttons.iconTextButton(label, icon, callback as Function0<*>, composer2, 0)
            }
            composer2.end(false)
            composer2.startReplaceableGroup(733932261)
            val showDivider = this.showDivider
            if (showDivider && showLabel) {
                Dividers.divider(com.bumptech.glide.e_2.L(EmptyModifier.INSTANCE, 16f, 0f, 2), 0f, 0L, composer2, 6, 6)
            }
            composer2.end(false)
            // The body depends on showDivider alone, so with showLabel false and showDivider true
            // the body is drawn with no button and no divider.
            if (showDivider) {
                val provided = arrayOfNulls<ProvidedEntry>(1)
                val contentColorLocal = ContentLocals.COLOR
                provided[0] = Provides.provide(
                    (composer2.consume(ThemeLocals.COLORS) as Palette).contentColor(),
                    contentColorLocal
                )
                ComposeSupport.provideLocals(
                    provided,
                    ComposableLambdas.create(composer2, -490377378, CardBody(action, index, 10)),
                    composer2,
                    56
                )
            }
        }
        return Unit
    }
}
