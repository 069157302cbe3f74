/*
 * Column content that picks one of three renderings by kind. Kind 0 draws a leading slot tinted
 * with the remembered leading color. Kind 1 draws a trailing slot with the trailing color. Any
 * other kind, which the list constructor sets to 2, emits one NavBarItemComposable per entry.
 * source and handler hold different types for each kind and are cast only when used, so the
 * constructor and kind must agree. Every branch first settles whether columnScope changed, then
 * either renders or skips its group.
 */
package app.swipe

import app.compose.util.AppHelpers
import app.editor.SelectItemAction
import app.nav.NavBarEntry
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.compose.ComposerDefaults
import app.ui.compose.ComposerImpl
import app.ui.compose.end
import app.ui.compose4.ColumnScope
import app.ui3.LabelContent
import app.ui3.TitleContent
import app.util2.CoreUtils
import settings.ParamHolder

class NavBarItemsContent private constructor(
    val kind: Int,
    val source: Any,
    val selectedIndex: Int,
    val flags: Int,
    val handler: Function<*>
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * List form: kind becomes 2, every element of items must be a NavBarEntry, and onSelect
     * receives the index of the chosen entry.
     */
    constructor(selectedIndex: Int, flags: Int, items: List<*>, onSelect: (Int) -> Unit) :
            this(2, items, selectedIndex, flags, onSelect)

    /**
     * Slot form: kind must be 0 or 1, since those are the branches that cast source to
     * ThemeViewModel and handler to a composable.
     */
    constructor(colors: ThemeViewModel, selectedIndex: Int, flags: Int, content: (Composer, Int) -> Unit, kind: Int) :
            this(kind, colors, selectedIndex, flags, content)

    @Suppress("UNCHECKED_CAST")
    fun render(columnScope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                var localChanged: Int = changed
                // When the bits masked by 14 carry no information about columnScope, the composer
                // is asked and 4 (changed) or 2 (same) is recorded. For example, changed 0 with an
                // unchanged scope becomes 2.
                if (localChanged and 14 == 0) {
                    localChanged = localChanged or if (composer.changed(columnScope)) 4 else 2
                }
                // Skips only if the masked value is exactly 18 and the composer is skipping.
                // Changed 16 plus an unchanged scope gives 18 and can skip; 2 gives 2 and always
                // renders.
                if (localChanged and 91 != 18 || !composer.skipping) {
                    val colors = source as ThemeViewModel
                    val impl = composer as ComposerImpl
                    // The replaceable group brackets rememberUpdatedState so that the remembered
                    // color keeps its own slot across passes.
                    impl.startReplaceableGroup(694213044)
                    // state.value.value first unwraps the State and then the ParamHolder to reach
                    // the color.
                    val state = ComposeRuntime.rememberUpdatedState(ParamHolder(colors.leadingColor), impl)
                    impl.end(false)

                    // Only the columnScope bits (changed and 14) are forwarded to the slot.
                    ListItemSlots.leading(
                        columnScope,
                        state.value.value,
                        PageItem.forFlags(flags, 3),
                        handler as (Composer, Int) -> Unit,
                        composer,
                        localChanged and 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Mirrors kind 0 but uses the trailing color and slot under its own group key.
            1 -> {
                var localChanged1: Int = changed
                if (localChanged1 and 14 == 0) {
                    localChanged1 = localChanged1 or if (composer.changed(columnScope)) 4 else 2
                }
                if (localChanged1 and 91 != 18 || !composer.skipping) {
                    val colors = source as ThemeViewModel
                    val impl = composer as ComposerImpl
                    impl.startReplaceableGroup(-778325338)
                    val trailingColor = ComposeRuntime.rememberUpdatedState(ParamHolder(colors.trailingColor), impl)
                    impl.end(false)

                    ListItemSlots.trailing(
                        columnScope,
                        trailingColor.value.value,
                        PageItem.forFlags(flags, 3),
                        handler as (Composer, Int) -> Unit,
                        composer,
                        localChanged1 and 14
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                var changed2: Int = changed
                if (changed2 and 14 == 0) {
                    changed2 = changed2 or if (composer.changed(columnScope)) 4 else 2
                }
                if (changed2 and 91 != 18 || !composer.skipping) {
                    val items = source as List<*>
                    val onSelect = handler as (Int) -> Unit
                    var index = 0
                    for (element in items) {
                        val next = index + 1
                        // index starts at 0 and only grows, so it goes negative only after integer
                        // overflow, which is reported through throwIndexOverflow.
                        if (index < 0) {
                            CoreUtils.throwIndexOverflow()
                        }
                        val item = element as NavBarEntry
                        val selected = selectedIndex == index
                        val key: Any = index

                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(511388516)
                        val handlerChanged = impl.changed(onSelect)
                        // Plain or evaluates both impl.changed calls on every pass, so neither is
                        // skipped because of the other's result.
                        val anyChanged = impl.changed(key) or handlerChanged
                        var remembered = impl.rememberedValue()
                        // A new SelectItemAction is built only when the index or onSelect changed,
                        // or nothing has been remembered yet; otherwise the earlier instance is
                        // reused as the click action.
                        if (anyChanged || remembered === ComposerDefaults.Empty) {
                            remembered = SelectItemAction(index, 2, onSelect)
                            impl.updateRememberedValue(remembered)
                        }
                        impl.end(false)
                        // Only the entry whose index equals selectedIndex is marked selected. With
                        // three items and selectedIndex 1, just the second is selected; an index
                        // outside the list selects none.
                        NavBarItemComposable.item(
                            columnScope,
                            selected,
                            remembered as () -> Unit,
                            AppHelpers.composableLambda(impl, -964497158, LabelContent(selectedIndex, index, item, 1)),
                            null,
                            false,
                            AppHelpers.composableLambda(impl, 572451261, TitleContent(item, 1)),
                            false,
                            null,
                            null,
                            impl,
                            changed2 and 14 or 1576960,
                            472
                        )
                        index = next
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        render(columnScope, composer, changed)
    }
}
