/*
 * Implements a three-argument composable lambda whose behaviour is picked by kind, with the
 * generic slots target, holder, block, saveable and flags read differently for each kind. Kind 0
 * composes lazy list content, and kinds other than 1, 2 and 3 compose lazy grid content. Both
 * remember an item content factory and a subcompose state, prefetch when a prefetch state is
 * present, and pass a remembered measure policy to the layout call. Kind 1 composes a menu of
 * three recording modes, kind 2 a fill card whose controls depend on the current fill, and kind 3
 * an animated-visibility child that registers its transition state. Remembered values are read in
 * a fixed order inside balanced startGroup/end pairs, so that order has to stay the same from one
 * composition to the next.
 */
package app.lazy

import app.color.ColorDefaults
import app.colorutil.ColorConversions
import app.ui.compose4.CardScope
import app.common.CommonComposables
import app.controls.FillControls
import app.effects.DisposeLambda
import app.fill.ColorSource as Fill // the block's fill kinds (solid, gradients); app.fill.Fill is a dock item's colour content
import app.fill.LinearGradientFill
import app.fill.SolidFill
import app.fillpanel.FillPanelDefaults
import app.fillpanel.FillPanelState
import app.fillpanel.FillUpdateLambda
import app.foundation.MeasurePolicyLambda
import app.functions.ActionHandler
import app.functions.ComposableFunction3
import app.functions.ComposeFunction4
import app.grid.GridItemContentFactory
import app.grid.GridItemProviderLambda
import app.grid.GridMeasureLambda
import app.grid.GridPrefetchState
import app.gridprefetch.GridPrefetch
import app.handlers.HandlerLambda
import app.layout.SubcomposeState
import app.ui.compose2.TimerMenuItemClickHandler
import app.prefetch.PrefetchEffects
import app.ranges.FloatBounds
import app.recording.LeadingRecordingMode
import app.recording.MiddleRecordingMode
import recording.RecordingMode
import app.recording.TrailingRecordingMode
import app.remember.RememberedCallbacks
import app.res.StringResources
import app.runtime.Effects
import app.ui.compose.EmptySlot
import app.runtime.ProviderState
import app.runtime.TreeComposer
import app.runtime.TreeComposerImpl
import app.runtime.ValueHolder
import app.runtime.end
import app.runtime.isSkipping
import app.runtime.startGroup
import app.saveable.SavedStateHolder
import app.slider.RangeMode
import app.slider.StateActionLambda
import app.snapshot.StateList
import app.state.ItemProviderLambda
import app.toggles.ToggleLambda
import app.transition.ContentTransitionScope
import app.transition.VisibilityTransitionScope
import app.ui.EmptyModifier
import app.ui.Modifier2
import kotlin.jvm.internal.Lambda
import ly.img.engine.GradientColorStop
import ly.img.engine.RGBAColor

/**
 * Arity-3 lambda (super(3)) whose invoke receives a scope or holder, the composer and a change bit
 * mask, and always returns Unit.
 */
class ContentLambda : Lambda<Any?>, ComposableFunction3 {
    /**
     * Selects the branch in invoke and in both compose helpers. It is fixed at construction, and
     * every slot is cast by it, so a kind that does not match the slot types fails with a
     * ClassCastException on the first invocation.
     */
    val kind: Int

    /**
     * General constructor used for kind 0, kind 3 and the grid kinds. Nothing is checked here; the
     * caller must supply slot objects whose types match the casts made later for that kind.
     */
    constructor(
        target: Any?,
        holder: Any?,
        block: Function<*>,
        flags: Int,
        saveable: Any?,
        kind: Int,
    ) : super(3) {
        this.kind = kind
        this.target = target
        this.flags = flags
        this.holder = holder
        this.block = block
        this.saveable = saveable
    }

    /**
     * Recording-mode menu constructor. It pins kind to 1, with the selected mode in target, the
     * row handler in holder, the completion callback in block and a ValueHolder in saveable;
     * composeMenuOrCard reads all four.
     */
    constructor(target: RecordingMode, flags: Int, holder: ActionHandler, block: Function0<Unit>, saveable: ValueHolder) : super(3) {
        kind = 1
        this.target = target
        this.flags = flags
        this.holder = holder
        this.block = block
        this.saveable = saveable
    }

    /**
     * Fill card constructor. It pins kind to 2: holder receives fill changes, block is the
     * colour-picker handler, and saveable is the picker state that each remembered
     * StateActionLambda captures.
     */
    constructor(target: FillPanelState, holder: ActionHandler, flags: Int, block: ActionHandler, saveable: ValueHolder) : super(3) {
        kind = 2
        this.target = target
        this.flags = flags
        this.holder = holder
        this.block = block
        this.saveable = saveable
    }

    /**
     * Untyped slots whose meaning depends on kind. For example, target is a nullable prefetch
     * state for list and grid content, the current RecordingMode for kind 1, the FillPanelState
     * for kind 2 and the ContentTransitionScope for kind 3.
     */
    val target: Any?
    val flags: Int
    /**
     * For list and grid content, holder is the layout Modifier2; for kind 3 it is the child key,
     * used both by the disposable effect and as the childStates key.
     */
    val holder: Any?
    val block: Function<*>
    /**
     * Holds the ProviderState for lazy content, a ValueHolder for kinds 1 and 2, and the StateList
     * handed to the dispose effect for kind 3.
     */
    val saveable: Any?

    // Kinds 0 and above 3 build lazy layout content, 1 the recording-mode menu,
    // 2 the fill card and 3 an animated-visibility child.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
        0 -> {
            // The change mask in p3 is not read for lazy content; only the saved-state holder and
            // the composer are passed on.
            composeContent(p1 as SavedStateHolder, p2 as TreeComposer)
            return Unit
        }
        1 -> {
            // The third argument is the caller's change mask, which composeMenuOrCard tests to
            // decide whether the whole body can be skipped.
            composeMenuOrCard(p1 as CardScope, p2 as TreeComposer, (p3 as Number).toInt())
            return Unit
        }
        2 -> {
            composeMenuOrCard(p1 as CardScope, p2 as TreeComposer, (p3 as Number).toInt())
            return Unit
        }
        3 -> {
            val scope = p1 as VisibilityTransitionScope
            val composer = p2 as TreeComposer
            var changed = (p3 as Number).toInt()
            // Bits 1 to 3 of changed describe the scope argument. When they are all zero its state
            // is unknown, so the composer is asked directly and the mask gains 4 if the scope
            // changed or 2 if it is the same.
            if ((changed and 0xe) == 0) {
                changed = changed or (if ((composer as TreeComposerImpl).changed(scope)) 4 else 2)
            }
            // Skips only when the masked bits equal 18 and the composer allows skipping. Example:
            // changed = 16 has no scope bits, the scope compares equal, changed becomes 18, and 18
            // and 0x5b is 18, so the group is skipped; changed = 0 becomes 2 and always
            // recomposes.
            if ((changed and 0x5b) == 18 && (composer as TreeComposerImpl).isSkipping()) {
                (composer as TreeComposerImpl).skipToGroupEnd()
            } else {
                val states = saveable as StateList
                val contentScope = target as ContentTransitionScope
                val key = holder
                // The disposable effect is keyed on scope, so it restarts only when the visibility
                // scope instance changes; it captures states, key and contentScope.
                Effects.disposableEffect(scope, DisposeLambda(states, key, contentScope, 3), composer)
                // Stores this child's transition state under its key on every composition. The
                // content call that follows keeps the scope bits and moves flags bits 16 to 18
                // into bits 7 to 9; for example, flags 0x10000 gives (0x10000 shr 9) and 0x380 =
                // 0x80.
                contentScope.childStates.put(key, scope.childState)
                (block as ComposeFunction4).invoke(scope, key, composer, (changed and 0xe) or ((flags shr 9) and 0x380))
            }
            return Unit
        }
        else -> {
            composeContent(p1 as SavedStateHolder, p2 as TreeComposer)
            return Unit
        }
    }
}

    /**
     * Builds the subcomposed lazy layout, a list for kind 0 and a grid for any other kind. The
     * item factory and subcompose state are remembered once, prefetch runs only for a non-null
     * target, and the measure policy is rebuilt whenever the factory or the content lambda
     * changes.
     */
    fun composeContent(stateHolder: SavedStateHolder, composer: TreeComposer) {
        // The value the composer returns for a slot that has never been written; comparing with it
        // detects the first composition.
        val empty = EmptySlot.marker
        when (kind) {
            0 -> {
                val providerState = saveable as ProviderState
                val impl = composer as TreeComposerImpl
                // Remembered without keys. The factory is created on first composition from the
                // saved-state holder and the provider state, then reused while this slot lives, so
                // a later providerState is not picked up.
                impl.startGroup(-492369756)
                var rememberedFactory = impl.rememberedValue()
                if (rememberedFactory == empty) {
                    rememberedFactory = ItemContentFactory(stateHolder, ItemProviderLambda(providerState, 3))
                    impl.updateRememberedValue(rememberedFactory)
                }
                impl.end(false)
                val factory = rememberedFactory as ItemContentFactory
                // The subcompose state wraps the factory in a ReusePolicy, so it has to be
                // remembered after the factory, in this same slot order.
                impl.startGroup(-492369756)
                var rememberedState = impl.rememberedValue()
                if (rememberedState == empty) {
                    rememberedState = SubcomposeState(ReusePolicy(factory))
                    impl.updateRememberedValue(rememberedState)
                }
                impl.end(false)
                val subcomposeState = rememberedState as SubcomposeState
                val prefetchState = target as PrefetchState?
                impl.startGroup(-1523808544)
                // Prefetch sits in its own group so the slot layout is the same whether or not it
                // runs. Flags bits 7 to 9 become bits 1 to 3, and 0x240 is always added; for
                // example, flags 0x80 yields 0x2 or 0x240 = 0x242.
                if (prefetchState != null) {
                    PrefetchEffects.prefetch(prefetchState, factory, subcomposeState, composer, ((flags shr 6) and 0xe) or 0x240)
                }
                impl.end(false)
                val modifier = holder as Modifier2
                val content = block as Function2<*, *, *>
                impl.startGroup(511388516)
                // The non-short-circuit or makes both changed() calls run every time, so each
                // consumes its slot even when the first already reports a change.
                val changed = impl.changed(factory) or impl.changed(content)
                var measurePolicy = impl.rememberedValue()
                if (changed || measurePolicy == empty) {
                    measurePolicy = MeasurePolicyLambda(2, factory, content)
                    impl.updateRememberedValue(measurePolicy)
                }
                impl.end(false)
                // The mask passed here is 8 plus bits 4 to 6 of flags; for example, flags 0x30
                // gives 8 or 0x30 = 0x38.
                androidx.compose.ui.layout.a_2.c(
                    subcomposeState, modifier, measurePolicy as Function2<*, *, *>, composer, 8 or (flags and 0x70), 0
                )
            }
            else -> {
                // Grid counterpart of the list branch, with the same remember order and masks but
                // the grid factory, grid prefetch and GridMeasureLambda.
                val providerState = saveable as ProviderState
                val impl = composer as TreeComposerImpl
                impl.startGroup(-492369756)
                var rememberedFactory = impl.rememberedValue()
                if (rememberedFactory == empty) {
                    rememberedFactory = GridItemContentFactory(stateHolder, GridItemProviderLambda(providerState, 1))
                    impl.updateRememberedValue(rememberedFactory)
                }
                impl.end(false)
                val factory = rememberedFactory as GridItemContentFactory
                impl.startGroup(-492369756)
                var rememberedState = impl.rememberedValue()
                if (rememberedState == empty) {
                    rememberedState = SubcomposeState(ReusePolicy(factory))
                    impl.updateRememberedValue(rememberedState)
                }
                impl.end(false)
                val subcomposeState = rememberedState as SubcomposeState
                val prefetchState = target as GridPrefetchState?
                impl.startGroup(-1788008538)
                if (prefetchState != null) {
                    GridPrefetch.prefetch(prefetchState, factory, subcomposeState, impl, ((flags shr 6) and 0xe) or 0x240)
                }
                impl.end(false)
                val modifier = holder as Modifier2
                val content = block as Function2<*, *, *>
                impl.startGroup(511388516)
                val changed = impl.changed(factory) or impl.changed(content)
                var measurePolicy = impl.rememberedValue()
                if (changed || measurePolicy == empty) {
                    measurePolicy = GridMeasureLambda(factory, content, 1)
                    impl.updateRememberedValue(measurePolicy)
                }
                impl.end(false)
                androidx.compose.ui.layout.a_2.c(
                    subcomposeState, modifier, measurePolicy as Function2<*, *, *>, impl, 8 or (flags and 0x70), 0
                )
            }
        }
    }

    /**
     * Kind 1 draws the recording-mode menu and any other kind draws the fill card. Both return
     * early when the change mask reports unchanged inputs and the composer is skipping.
     */
    fun composeMenuOrCard(scope: CardScope, composer: TreeComposer, changed: Int) {
        val modifier = EmptyModifier.instance
        var fill: Fill? = null
        when (kind) {
            1 -> {
                // Among the bits in 0x51, the body may skip only when bit 16 alone is set. For
                // example, changed = 16 masks to 16 and can skip, while 17 masks to 17 and 80
                // masks to 80, and both recompose.
                if ((changed and 0x51) == 16) {
                    val impl = composer as TreeComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The modes have a fixed order, and the divider test below relies on the last
                // index, which is 2.
                val modes = listOf<RecordingMode>(
                    LeadingRecordingMode.instance,
                    MiddleRecordingMode.instance,
                    TrailingRecordingMode.instance,
                )
                val mode = target as RecordingMode
                val row = holder as ActionHandler
                val onDone = block as Function0<*>
                val state = saveable as ValueHolder
                modes.forEachIndexed { index, itemMode ->
                    val impl = composer as TreeComposerImpl
                    // The group opens and closes on every iteration whether or not the divider is
                    // drawn, so each item keeps the same slot layout.
                    impl.startGroup(1401993437)
                    // The last entry is separated from the others.
                    if (index == modes.size - 1) {
                        Separators.divider(com.bumptech.glide.e_2.L(modifier, 0.0f, 8f, 1), 0.0f, 0L, impl, 6, 6)
                    }
                    impl.end(false)
                    // Each item gets a new click handler that captures the row handler, the
                    // completion callback and the state holder. Flags bits 1 to 3 move to bits 4
                    // to 6; for example, flags 2 gives (2 shl 3) and 0x70 = 0x10.
                    CommonComposables.timerMenuItem(
                        itemMode,
                        mode,
                        TimerMenuItemClickHandler(row, onDone, state),
                        impl,
                        (flags shl 3) and 0x70,
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val impl = composer as TreeComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                val panel = target as FillPanelState
                val options = panel.options
                val currentFill = options.fill
                // A disabled fill counts as no fill, so the card takes the no-colour branch even
                // when options holds a solid or gradient fill.
                if (options.fillEnabled) {
                    fill = currentFill
                }
                val impl = composer as TreeComposerImpl
                impl.startGroup(1469355050)
                val panelOptions = panel.options
                // The switch row and its divider are composed only when switchVisible is true; the
                // surrounding group keeps later slots aligned either way.
                if (panelOptions.switchVisible) {
                    CommonComposables.labeledSwitch(
                        StringResources.get(2131886643, impl), panelOptions.switchChecked, false, FillPanelDefaults.style,
                        ToggleLambda(19, holder as ActionHandler, panel), impl, 4096, 4
                    )
                    Separators.divider(com.bumptech.glide.e_2.L(modifier, 16f, 0.0f, 2), 0.0f, 0L, impl, 6, 6)
                }
                impl.end(false)
                val empty = EmptySlot.marker
                // One outer group per fill case is opened and closed inside its own branch, so the
                // three cases never share slots.
                if (fill == null) {
                    impl.startGroup(1469356282)
                    val enabled = panelOptions.fillEnabled
                    val color = ColorDefaults.noColor
                    val onFillChange = holder as ActionHandler
                    impl.startGroup(1157296644)
                    val handlerChanged = impl.changed(onFillChange)
                    val rememberedClick = impl.rememberedValue()
                    // The slot value is reused unless the handler changed or the slot is empty; in
                    // that case RememberedCallbacks.callbackFor supplies the callback, given the
                    // composer.
                    val click = if (handlerChanged || rememberedClick == empty) {
                        RememberedCallbacks.callbackFor(19, onFillChange, impl)
                    } else {
                        rememberedClick
                    }
                    impl.end(false)
                    val onClick = click as Function0<*>
                    impl.startGroup(1157296644)
                    val colorHandlerChanged = impl.changed(onFillChange)
                    var colorChange = impl.rememberedValue()
                    // The colour-change handler captures only onFillChange, so it is rebuilt only
                    // when that handler changes.
                    if (colorHandlerChanged || colorChange == empty) {
                        colorChange = HandlerLambda(24, onFillChange)
                        impl.updateRememberedValue(colorChange)
                    }
                    impl.end(false)
                    val onColorChange = colorChange as ActionHandler
                    val onPick = block as ActionHandler
                    val pickerState = saveable as ValueHolder
                    impl.startGroup(511388516)
                    // The picker action is cached per picker handler and picker state; the
                    // non-short-circuit or runs both changed() checks.
                    val pickChanged = impl.changed(onPick) or impl.changed(pickerState)
                    var pick = impl.rememberedValue()
                    if (pickChanged || pick == empty) {
                        pick = StateActionLambda(onPick, pickerState, 4)
                        impl.updateRememberedValue(pick)
                    }
                    impl.end(false)
                    // The row shows ColorDefaults.noColor. Its enabled flag follows fillEnabled,
                    // which can be true here only when options held no fill at all.
                    FillControls.colorRow(
                        enabled, color, onClick, onColorChange, pick as Function0<*>, false, false,
                        panelOptions.colors, impl, 16777264, 96
                    )
                    impl.end(false)
                } else if (fill is SolidFill) {
                    impl.startGroup(1469357504)
                    val enabled = panelOptions.fillEnabled
                    // The colour-change handler is keyed on both the handler and the fill, so a
                    // new SolidFill instance rebuilds its FillUpdateLambda.
                    val color = (fill as SolidFill).color
                    val onFillChange = holder as ActionHandler
                    impl.startGroup(1157296644)
                    val handlerChanged = impl.changed(onFillChange)
                    val rememberedClick = impl.rememberedValue()
                    val click = if (handlerChanged || rememberedClick == empty) {
                        RememberedCallbacks.callbackFor(20, onFillChange, impl)
                    } else {
                        rememberedClick
                    }
                    impl.end(false)
                    val onClick = click as Function0<*>
                    impl.startGroup(511388516)
                    val colorChanged = impl.changed(onFillChange) or impl.changed(fill)
                    var colorChange = impl.rememberedValue()
                    if (colorChanged || colorChange == empty) {
                        colorChange = FillUpdateLambda(onFillChange, fill, 2)
                        impl.updateRememberedValue(colorChange)
                    }
                    impl.end(false)
                    val onColorChange = colorChange as ActionHandler
                    val onPick = block as ActionHandler
                    val pickerState = saveable as ValueHolder
                    impl.startGroup(511388516)
                    val pickChanged = impl.changed(onPick) or impl.changed(pickerState)
                    var pick = impl.rememberedValue()
                    if (pickChanged || pick == empty) {
                        pick = StateActionLambda(onPick, pickerState, 5)
                        impl.updateRememberedValue(pick)
                    }
                    impl.end(false)
                    FillControls.colorRow(
                        enabled, color, onClick, onColorChange, pick as Function0<*>, false, false,
                        panelOptions.colors, impl, 16777216, 96
                    )
                    impl.end(false)
                } else {
                    // Any fill other than solid or linear gradient opens and closes an empty
                    // group, keeping groups balanced, then throws UnsupportedOperationException.
                    if (fill !is LinearGradientFill) {
                        impl.startGroup(1469363163)
                        impl.end(false)
                        throw UnsupportedOperationException("Fill type not supported yet")
                    }
                    impl.startGroup(1469358870)
                    val gradient = fill as LinearGradientFill
                    // Only stops[0] and stops[1] are read, as the start and end colours, so the
                    // gradient is expected to hold at least two stops.
                    val stops = gradient.stops
                    val startColor = (stops[0] as GradientColorStop).color
                    // Engine RGBA colours are converted to the Long colour value that colorRow
                    // takes.
                    val startColorValue = ColorConversions.toColorLong(startColor as RGBAColor)
                    val startColors = panelOptions.colors
                    val onFillChange = holder as ActionHandler
                    impl.startGroup(1157296644)
                    val handlerChanged = impl.changed(onFillChange)
                    val rememberedClick = impl.rememberedValue()
                    val click = if (handlerChanged || rememberedClick == empty) {
                        RememberedCallbacks.callbackFor(21, onFillChange, impl)
                    } else {
                        rememberedClick
                    }
                    impl.end(false)
                    val onClick = click as Function0<*>
                    impl.startGroup(511388516)
                    val colorChanged = impl.changed(onFillChange) or impl.changed(fill)
                    var colorChange = impl.rememberedValue()
                    if (colorChanged || colorChange == empty) {
                        colorChange = FillUpdateLambda(onFillChange, fill, 3)
                        impl.updateRememberedValue(colorChange)
                    }
                    impl.end(false)
                    val onColorChange = colorChange as ActionHandler
                    val onPick = block as ActionHandler
                    val pickerState = saveable as ValueHolder
                    impl.startGroup(511388516)
                    val pickChanged = impl.changed(onPick) or impl.changed(pickerState)
                    var pick = impl.rememberedValue()
                    if (pickChanged || pick == empty) {
                        pick = StateActionLambda(onPick, pickerState, 2)
                        impl.updateRememberedValue(pick)
                    }
                    impl.end(false)
                    // Gradient colour rows are always passed true for enabled, while the no-fill
                    // and solid rows follow fillEnabled.
                    FillControls.colorRow(
                        true, startColorValue, onClick, onColorChange, pick as Function0<*>, false, false,
                        startColors, impl, android.R.style.Theme_NoTitleBar, 64
                    )
                    val spacing = 16f
                    Separators.divider(com.bumptech.glide.e_2.L(modifier, spacing, 0.0f, 2), 0.0f, 0L, impl, 6, 6)
                    // The gradient angle is read as a Number and converted to Float; the slider
                    // spans 0 to 360 in RangeInclusiveExclusive mode.
                    val angle = (gradient.angle.value as Number).toFloat()
                    val angleRange = FloatBounds(0.0f, 360.0f)
                    val rangeMode = RangeMode.RangeInclusiveExclusive
                    val sliderModifier = com.bumptech.glide.e_2.N(modifier, 0.0f, 8f, 0.0f, 12f, 5)
                    // The slider gets two handlers: a HandlerLambda for value changes, keyed on
                    // the fill handler only, and a FillUpdateLambda for the commit, keyed on both
                    // fill and handler.
                    impl.startGroup(1157296644)
                    val angleHandlerChanged = impl.changed(onFillChange)
                    var angleChange = impl.rememberedValue()
                    if (angleHandlerChanged || angleChange == empty) {
                        angleChange = HandlerLambda(23, onFillChange)
                        impl.updateRememberedValue(angleChange)
                    }
                    impl.end(false)
                    val onAngleChange = angleChange as ActionHandler
                    impl.startGroup(511388516)
                    val angleChanged = impl.changed(fill) or impl.changed(onFillChange)
                    var angleCommit = impl.rememberedValue()
                    if (angleChanged || angleCommit == empty) {
                        angleCommit = FillUpdateLambda(fill, onFillChange)
                        impl.updateRememberedValue(angleCommit)
                    }
                    impl.end(false)
                    FillControls.slider(
                        angle, angleRange, onAngleChange, sliderModifier, rangeMode, 0.0f, angleCommit as ActionHandler,
                        0.0f, 0.0f, 0.0f, 0, 0, 0.0f, 0L, 0L, 0L, 0L, 0L, 0L, impl, 27648, 0, 524192
                    )
                    Separators.divider(com.bumptech.glide.e_2.L(modifier, spacing, 0.0f, 2), 0.0f, 0L, impl, 6, 6)
                    // The end-colour section mirrors the start section but reads stops[1] and
                    // remembers its own click, colour and picker callbacks, each in a separate
                    // slot.
                    val endColor = (stops[1] as GradientColorStop).color
                    val endColorValue = ColorConversions.toColorLong(endColor as RGBAColor)
                    val endColors = panelOptions.colors
                    impl.startGroup(1157296644)
                    val endHandlerChanged = impl.changed(onFillChange)
                    val rememberedEndClick = impl.rememberedValue()
                    val endClick = if (endHandlerChanged || rememberedEndClick == empty) {
                        RememberedCallbacks.callbackFor(18, onFillChange, impl)
                    } else {
                        rememberedEndClick
                    }
                    impl.end(false)
                    val onEndClick = endClick as Function0<*>
                    impl.startGroup(511388516)
                    val endColorChanged = impl.changed(onFillChange) or impl.changed(fill)
                    var endColorChange = impl.rememberedValue()
                    if (endColorChanged || endColorChange == empty) {
                        endColorChange = FillUpdateLambda(onFillChange, fill, 1)
                        impl.updateRememberedValue(endColorChange)
                    }
                    impl.end(false)
                    val onEndColorChange = endColorChange as ActionHandler
                    impl.startGroup(511388516)
                    val endPickChanged = impl.changed(onPick) or impl.changed(pickerState)
                    var endPick = impl.rememberedValue()
                    if (endPickChanged || endPick == empty) {
                        endPick = StateActionLambda(onPick, pickerState, 3)
                        impl.updateRememberedValue(endPick)
                    }
                    impl.end(false)
                    FillControls.colorRow(
                        true, endColorValue, onEndClick, onEndColorChange, endPick as Function0<*>, false, false,
                        endColors, impl, android.R.style.Theme_NoTitleBar, 64
                    )
                    // Closes the gradient group opened before the start colour row, balancing the
                    // startGroup for this case.
                    impl.end(false)
                }
            }
        }
    }
}
