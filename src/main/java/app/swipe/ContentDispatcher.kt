/*
 * Holds the arguments of one of four composables and calls it again with them when invoked. Kind 0
 * goes to c_2.b, kind 1 to SliderDefaults.RangeMessages, kind 2 to EditorTopBar, and any other
 * kind to LegacySliderDefaults.ColorSpec. The three constructors fill the same generic fields in
 * different orders, so the constructor that built an instance decides how renderContent must cast
 * each field. Every branch passes changedFlags through updateChangedFlags with bit 0 set, passes
 * defaultFlags unchanged, and ignores the incoming changed value.
 */
package app.swipe

import app.editor.EditorTopBar
import app.functions.ActionHandler
import app.functions.ComposeFn4
import app.interaction.InteractionSource2
import app.legacy.LegacySliderColors
import app.legacy.LegacySliderDefaults
import app.popup.PopupSettings
import app.ui.compose.Composer
import app.ui.compose.updateChangedFlags
import app.ui.modifier.Modifier2
import kotlin.jvm.internal.Lambda

/** Restart lambda shared by several composables; [kind] selects which one is re-invoked. */
class ContentDispatcher : Lambda<Unit>, Function2<Composer, Int, Unit> {
    /**
     * The first constructor sets 2 and the third sets 0. Only the second takes kind as an
     * argument, so it is the one that reaches branch 1 and the else branch.
     */
    val kind: Int
    val offset: Long
    val labelText: Any
    val enabled: Boolean
    val onClick: Any
    val style: Any
    val textState: Any
    val changedFlags: Int
    val defaultFlags: Int

    /**
     * Here title is stored in labelText and read back as a String in branch 2.
     */
    constructor(
        offset: Long,
        title: String,
        enabled: Boolean,
        onClick: () -> Unit,
        style: ActionHandler,
        textState: ActionHandler,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 2
        this.offset = offset
        this.labelText = title
        this.enabled = enabled
        this.onClick = onClick
        this.style = style
        this.textState = textState
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Here target lands in onClick and must be a SliderDefaults for kind 1 or a
     * LegacySliderDefaults otherwise. colors must match SliderColors or LegacySliderColors in the
     * same way, or the cast in renderContent fails.
     */
    constructor(
        target: Any,
        interactionSource: InteractionSource2,
        modifier: Modifier2,
        colors: Any,
        enabled: Boolean,
        offset: Long,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) : super(2) {
        this.kind = kind
        this.onClick = target
        this.style = interactionSource
        this.labelText = modifier
        this.textState = colors
        this.enabled = enabled
        this.offset = offset
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Here modifier is stored in labelText, properties in style and content in textState, all read
     * back by branch 0.
     */
    constructor(
        enabled: Boolean,
        onClick: () -> Unit,
        modifier: Modifier2,
        offset: Long,
        properties: PopupSettings,
        content: ComposeFn4,
        changedFlags: Int,
        defaultFlags: Int,
    ) : super(2) {
        this.kind = 0
        this.enabled = enabled
        this.onClick = onClick
        this.labelText = modifier
        this.offset = offset
        this.style = properties
        this.textState = content
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Each cast assumes the field layout of the constructor that set kind.
     */
    @Suppress("UNCHECKED_CAST")
    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> com.bumptech.glide.c_2.b(
                enabled,
                onClick as () -> Unit,
                labelText as Modifier2,
                offset,
                style as PopupSettings,
                textState as ComposeFn4,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            1 -> (onClick as SliderDefaults).RangeMessages(
                style as InteractionSource2,
                labelText as Modifier2,
                textState as SliderColors,
                enabled,
                offset,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            2 -> EditorTopBar(
                offset,
                labelText as String,
                enabled,
                onClick as () -> Unit,
                style as ActionHandler,
                textState as ActionHandler,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )

            else -> (onClick as LegacySliderDefaults).ColorSpec(
                style as InteractionSource2,
                labelText as Modifier2,
                textState as LegacySliderColors,
                enabled,
                offset,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags,
            )
        }
    }

    /**
     * Delegates to renderContent with both arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
