/*
 * Draws one of three fixed contents for a button or message, picked by kind: kind 0 draws a text
 * from a string resource, kind 1 draws a 56-sized block through BlockKindRegistry with
 * CategoryItem.content, and any other kind draws an error-outline icon followed by a second string
 * in the current TypeScale's labelStyle. invoke casts its two arguments to a composer and an Int
 * flag set and hands them to renderContent, which does the branching.
 */
package app.ui4

import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.ui.core.EmptyModifier
import app.ui.icons.OutlineIcons
import app.ui.layout.SizeModifiers
import app.ui.material.IconViews
import app.ui.material.TextViews
import app.ui.material.TypeScale
import app.ui.material.TypeScales
import app.ui.res.StringResources
import app.ui5.BlockKindRegistry

/** Content for buttons and messages, chosen by kind. */
class ButtonContent(private val kind: Int) : (Any?, Any?) -> Any? {
    companion object {
        val LABEL = ButtonContent(0)
        val BLOCK = ButtonContent(1)
        val ICON_TEXT = ButtonContent(2)

        // Second names: the lambda holders (CardLambdas, TitleLambdas) read them.
        @JvmField val TEXT_BUTTON_CONTENT = LABEL
        @JvmField val TITLE_CONTENT = BLOCK
        @JvmField val ICON_BUTTON_CONTENT = ICON_TEXT
    }

    fun renderContent(composer: UiComposer, changed: Int) {
        val modifier = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                // Drawing is skipped only when changed masked with 0xb equals 2 and the composer
                // reports skipping; for example changed 6 gives 2 and may skip, while changed 3
                // gives 3 and always draws.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                TextViews.text(StringResources.stringResource(2131886372, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                // The block is sized 56 over the empty modifier, and CategoryItem.content supplies
                // what it shows.
                BlockKindRegistry.render(SizeModifiers.sized(modifier, 56), null, null, 0.0f, CategoryItem.content, composer, 24582, 14)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as UiComposerImpl
                    if (skipping.isSkipping()) {
                        skipping.skipGroup()
                        return
                    }
                }
                IconViews.icon(OutlineIcons.getErrorOutlineIcon(), null, null, 0L, composer, 48, 12)
                val label = StringResources.stringResource(2131886452, composer)
                val local = TypeScales.local
                // The label style comes from the TypeScale currently provided for
                // TypeScales.local, so the text follows whatever scale encloses this call.
                val style = ((composer as UiComposerImpl).current(local) as TypeScale).labelStyle
                TextViews.text(label, com.bumptech.glide.e_2.N(modifier, 0.0f, 4, 0.0f, 16, 5), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Every kind takes the same route; p2 must be a Number, otherwise the cast throws.
            0 -> renderContent(p1 as UiComposer, (p2 as Number).toInt())
            1 -> renderContent(p1 as UiComposer, (p2 as Number).toInt())
            else -> renderContent(p1 as UiComposer, (p2 as Number).toInt())
        }
        return Unit
    }
}
