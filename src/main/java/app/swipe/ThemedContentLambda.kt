/*
 * Supplies one of three text styles to content through ListItemSlots.provideTextStyle. Kind 0 uses
 * the headline color from colors.headlineColor(composer), kind 1 the remembered overline color,
 * and any other kind the remembered supporting color. Each branch renders only when its changed
 * check passes and otherwise skips its group.
 */
package app.swipe

import app.compose.tokens.TextStyleKey
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import settings.ParamHolder

class ThemedContentLambda(
    val colors: ThemeViewModel,
    val outerChanged: Int,
    val content: (Composer, Int) -> Unit,
    val kind: Int
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when changed and 11 equals 2 while the composer is skipping. Changed
                // 2 can skip; 3 or 10 always renders.
                if (changed and 11 != 2 || !composer.skipping) {
                    // The flags forward outerChanged shifted up six places, masked by 896, plus
                    // 48. For example, outerChanged 2 gives 128 or 48, which is 176.
                    ListItemSlots.provideTextStyle(
                        colors.headlineColor(composer).value.value,
                        TextStyleKey.Headline,
                        content,
                        composer,
                        outerChanged shl 6 and 896 or 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (changed and 11 != 2 || !composer.skipping) {
                    val impl = composer as ComposerImpl
                    // The group brackets rememberUpdatedState so the overline color keeps its own
                    // slot; state4.value.value unwraps the State and then the ParamHolder.
                    impl.startReplaceableGroup(-1467587733)
                    val state4 = ComposeRuntime.rememberUpdatedState(ParamHolder(colors.overlineColor), impl)
                    impl.end(false)
                    ListItemSlots.provideTextStyle(state4.value.value, TextStyleKey.Overline, content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (changed and 11 != 2 || !composer.skipping) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-1251828896)
                    val state3 = ComposeRuntime.rememberUpdatedState(ParamHolder(colors.supportingColor), impl)
                    impl.end(false)
                    ListItemSlots.provideTextStyle(state3.value.value, TextStyleKey.Supporting, content, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
