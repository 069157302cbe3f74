/*
 * Stores the arguments of one of three composables in shared generic fields and calls it again
 * when invoked. Kind 0 calls c_2.c, kind 1 calls ToggleRow, and any other kind calls togglePanel.
 * Each constructor writes its parameters under its own mapping, though the modifier always lands
 * in onClick and the boolean always in colors. The render method must cast the other fields back
 * using the mapping of the constructor that set kind. Every branch passes changedFlags with bit 0
 * set and defaultFlags unchanged, and the incoming flags value is not used.
 */
package app.swipe

import app.border.Border2
import app.controls.ToggleRow
import app.functions.ComposeFn4
import app.graphics.Shape2
import app.interaction.InteractionSource2
import app.layout.Padding2
import app.layout.WindowInsets2
import app.legacy.LegacyButtonColors
import app.legacy.LegacyButtonElevation
import app.legacy.LegacyTopBarColors
import app.legacy.togglePanel
import app.support.consume
import app.text.TextStyle2
import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda shared by several composables; [kind] selects which one is re-invoked. */
class PanelContent : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * The constructors set 2, 1 and 0 in that order. The else branch in render serves kind 2.
     */
    val kind: Int
    val onClick: Modifier2
    val horizontalPadding: Any
    val verticalPadding: Any
    val colors: Boolean
    val changed: Any
    val default: Function<*>
    /**
     * Holds insets for kind 2, a possibly null Border2 for kind 1, and ChipColors for kind 0,
     * which is why it is nullable.
     */
    val decoration: Any?
    val extra: Any
    /**
     * The kind 2 constructor sets this to null. Kinds 0 and 1 store the caller's nullable
     * InteractionSource2.
     */
    val interactionSource: Any?
    val changedFlags: Int
    val defaultFlags: Int

    /**
     * This is the kind 2 mapping. primaryContent goes to horizontalPadding, textStyle to
     * verticalPadding, secondaryContent to changed, trailingContent to default, insets to
     * decoration and barColors to extra.
     */
    constructor(
        modifier: Modifier2,
        primaryContent: (Composer, Int) -> Unit,
        textStyle: TextStyle2,
        flag: Boolean,
        secondaryContent: (Composer, Int) -> Unit,
        trailingContent: ComposeFn4,
        insets: WindowInsets2,
        barColors: LegacyTopBarColors,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 2
        this.onClick = modifier
        this.horizontalPadding = primaryContent
        this.verticalPadding = textStyle
        this.colors = flag
        this.changed = secondaryContent
        this.default = trailingContent
        this.decoration = insets
        this.extra = barColors
        this.interactionSource = null
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * This is the kind 1 mapping. action goes to default, shape to horizontalPadding, buttonColors
     * to changed, elevation to verticalPadding, border to decoration and content to extra.
     */
    constructor(
        action: () -> Unit,
        modifier: Modifier2,
        enabled: Boolean,
        shape: Shape2,
        buttonColors: LegacyButtonColors,
        elevation: LegacyButtonElevation,
        border: Border2?,
        interactionSource: InteractionSource2?,
        content: ComposeFn4,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 1
        this.default = action
        this.onClick = modifier
        this.colors = enabled
        this.horizontalPadding = shape
        this.changed = buttonColors
        this.verticalPadding = elevation
        this.decoration = border
        this.interactionSource = interactionSource
        this.extra = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * This is the kind 0 mapping. primaryContent goes to horizontalPadding, action to default,
     * secondaryContent to changed, tertiaryContent to verticalPadding, chipColors to decoration
     * and padding to extra.
     */
    constructor(
        primaryContent: (Composer, Int) -> Unit,
        action: () -> Unit,
        modifier: Modifier2,
        secondaryContent: (Composer, Int) -> Unit,
        tertiaryContent: (Composer, Int) -> Unit,
        selected: Boolean,
        chipColors: ChipColors,
        padding: Padding2,
        interactionSource: InteractionSource2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 0
        this.horizontalPadding = primaryContent
        this.default = action
        this.onClick = modifier
        this.changed = secondaryContent
        this.verticalPadding = tertiaryContent
        this.colors = selected
        this.decoration = chipColors
        this.extra = padding
        this.interactionSource = interactionSource
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer, flags: Int) {
        when (kind) {
            // Each cast mirrors the kind 0 constructor; an instance from another constructor would
            // fail at the first mismatched cast.
            0 ->
                com.bumptech.glide.c_2.c(
                    horizontalPadding as (Composer, Int) -> Unit,
                    default as () -> Unit,
                    onClick,
                    changed as (Composer, Int) -> Unit,
                    verticalPadding as (Composer, Int) -> Unit,
                    colors,
                    decoration as ChipColors,
                    extra as Padding2,
                    interactionSource as InteractionSource2?,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )

            // The casts follow the kind 1 constructor, with border and interactionSource allowed
            // to be null.
            1 ->
                ToggleRow(
                    default as () -> Unit,
                    onClick,
                    colors,
                    horizontalPadding as Shape2,
                    changed as LegacyButtonColors,
                    verticalPadding as LegacyButtonElevation,
                    decoration as Border2?,
                    interactionSource as InteractionSource2?,
                    extra as ComposeFn4,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )

            else -> {
                // The fields are unpacked into locals with the kind 2 mapping before the call.
                val modifier = onClick
                val primaryContent = horizontalPadding as (Composer, Int) -> Unit
                val textStyle = verticalPadding as TextStyle2
                val flag = colors
                val secondaryContent = changed as (Composer, Int) -> Unit
                val trailingContent = default as ComposeFn4
                val insets = decoration as WindowInsets2
                val barColors = extra as LegacyTopBarColors
                // For kind 2 instances interactionSource is always null here, and it is passed to
                // consume before togglePanel runs.
                consume(interactionSource)
                togglePanel(
                    modifier,
                    primaryContent,
                    textStyle,
                    flag,
                    secondaryContent,
                    trailingContent,
                    insets,
                    barColors,
                    composer,
                    updateChangedFlags(changedFlags or 1),
                    defaultFlags,
                )
            }
        }
    }

    /**
     * Delegates to render with both arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
