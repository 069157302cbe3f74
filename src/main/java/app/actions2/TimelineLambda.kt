/*
 * One four-argument composable lambda whose kind field picks one of four renderings. Kinds 0 and 1
 * are list-item bodies handled by renderItem: kind 0 draws a selectable choice row and kind 1
 * draws one track row. Kind 2 lays out the timeline editor, with a ruler, a track list and a main
 * track nested in row, box and column layout nodes, and then draws a list scrollbar, a horizontal
 * scroll indicator and a divider over them. Any other kind switches on a Boolean between an
 * editable text field and a top bar for a NamedItem. What captured and state hold depends on kind,
 * so a value of the wrong type fails its cast on the first invoke.
 */
package app.actions2

import animation.ContentScope
import bars.Bars
import blocks.ComposableLambdas
import callbacks.Callback1
import callbacks.Callback4
import colorutil.ColorUtil
import common.ComposeHelpers
import common.TrailingContent
import controls.Controls
import editing.ActionContent
import editing.FocusRequestEffect
import editing.LabelContent
import editing.SubmitAction
import extras.EmptyExtras
import focus.FocusHandle
import graphics.Colors
import graphics.Shapes
import helpers.UiHelpers
import items.NamedItem
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.Boxes
import layout.ColumnScopeInstance as ColumnContentScope
import layout.Columns
import layout.ConstraintsScope
import layout.ConstraintsScopeImpl
import layout.Rows
import layout.Sizing
import layout.SpacedArrangement
import layout.TrackRowContent
import lazylist.ItemScope
import lazylist.ListScrollState
import listeners.FocusCallback
import lists.Lists
import grouping.GroupStarts
import modifiers.Alignments
import modifiers.EmptyModifier
import nodes.NodeSetters
import owners.OwnerLocals
import platform.PlatformLocals
import platform.ViewSettings
import rulers.Rulers
import runtime.ComposeSupport
import runtime.ComposerApi
import runtime.ComposerCore
import app.ui.compose.EmptySlot
import app.ui.compose.changedInt
import app.ui.compose.end
import app.ui.compose.isSkipping
import app.ui.compose.reusing
import layout.START
import layout.TOP
import layout.align
import layout.maxWidth
import runtime.getValue
import tracks.duration
import tracks.main
import tracks.track
import tracks.widthFor
import tracks.zoom
import units.roundToPx
import runtime.NodeApplier
import runtime.StateHolder
import runtime.StructuralPolicy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import scrolling.ScrollPosition
import selection.SelectCallback
import slots.SlotContent
import styles.ScrollbarStyle
import text.TextValue
import textactions.TextChangeHandler
import theme.Palette
import theme.ThemeLocals
import toolkit.Toolkit
import trackdata.TrackItem
import tracks.TimelineModel
import tracks.TrackMetrics
import trackviews.TrackViews
import units.Direction
import units.ScreenDensity
import updaters.NodeUpdates
import viewmodels.TimelineViewModel
import widgets.ViewModels
import widgets.Widgets

/**
 * Both a Lambda of arity four and a Callback4; invoke takes every argument as Any? and casts each
 * one for the chosen kind.
 */
class TimelineLambda : Lambda<Any?>, Callback4 {
    /**
     * Selects the branch in invoke and renderItem: 0 is the choice row, 1 the track row, 2 the
     * timeline layout, and any other value the title editor or top bar.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the item list for kinds 0 and 1, the ListScrollState for kind 2, and the dismiss
     * callback for every other kind.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val flags: Int

    /**
     * Holds a SelectionState for kind 0, a TimelineModel for kinds 1 and 2, and a NamedItem for
     * every other kind.
     */
    @JvmField
    val state: Any?

    @JvmField
    val onSelect: Callback1

    /**
     * Both constructors fill the same five fields and pass arity 4 to Lambda; this one accepts any
     * captured value, while the other requires a List.
     */
    constructor(captured: Any?, flags: Int, onSelect: Callback1, state: Any?, kind: Int) : super(4) {
        this.kind = kind
        this.captured = captured
        this.flags = flags
        this.state = state
        this.onSelect = onSelect
    }

    /**
     * Used when captured is the list that kinds 0 and 1 index into in renderItem.
     */
    constructor(list: List<*>, state: Any?, onSelect: Callback1, flags: Int, kind: Int) : super(4) {
        this.kind = kind
        this.captured = list
        this.state = state
        this.onSelect = onSelect
        this.flags = flags
    }

    /**
     * p2's type depends on kind: an index, a ScrollPosition or a Boolean. zero is passed as the
     * changed argument to each layout node's content lambda, and every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val zero: Int = 0
        val emptyModifier = EmptyModifier.INSTANCE
        // Kinds 0 and 1 both hand off to renderItem, which switches on kind again to choose the
        // row type.
        when (kind) {
            0 -> {
                renderItem(p1 as ItemScope, (p2 as Number).toInt(), p3 as ComposerApi, (p4 as Number).toInt())
                return Unit
            }
            1 -> {
                renderItem(p1 as ItemScope, (p2 as Number).toInt(), p3 as ComposerApi, (p4 as Number).toInt())
                return Unit
            }
            2 -> {
                val scope = p1 as ConstraintsScope
                val horizontalScrollState = p2 as ScrollPosition
                val composer = p3 as ComposerApi
                val changed = (p4 as Number).toInt()
                // When the bits of changed masked by 0xe are zero, the composer compares scope
                // itself and records 4 if it changed or 2 if it did not; otherwise the caller's
                // bits are kept as they are.
                var dirty = if ((changed and 0xe) == 0) {
                    (if ((composer as ComposerCore).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The scroll state follows the same scheme in the next bits: 32 if it changed, 16
                // if not.
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if ((composer as ComposerCore).changed(horizontalScrollState)) 32 else 16
                }
                // Skipping needs the masked dirty value to be exactly 146. With scope and scroll
                // state both unchanged, the compared bits give 2 | 16 = 18, so changed must also
                // carry 128 and no other masked bit before the composer is asked whether it can
                // skip.
                if ((dirty and 0x2db) == 146 && (composer as ComposerCore).isSkipping()) {
                    (composer as ComposerCore).skipToGroupEnd()
                } else {
                    val constraints = scope as ConstraintsScopeImpl
                    val maxWidth = constraints.maxWidth()
                    val two = 2f
                    // Half of the available width; for example, a maxWidth of 400 gives 200. It
                    // appears twice in the track list width, goes into the ruler box and main
                    // track box modifiers, and is passed to the time ruler.
                    val halfWidth = maxWidth / two
                    val core = composer as ComposerCore
                    core.startReplaceableGroup(-2046357642)
                    val densityLocal = PlatformLocals.DENSITY
                    // The same half width converted by the current density's roundToPx inside its
                    // own group; this pixel value is passed only to TrackRowContent.
                    val halfWidthPx = (core.consume(densityLocal) as ScreenDensity).roundToPx(halfWidth)
                    core.end(false)
                    val rowHeight = TrackMetrics.ROW_HEIGHT
                    val spacing = TrackMetrics.SPACING
                    // One row height plus spacing twice; for example, rowHeight 48 and spacing 8
                    // give 64. The value goes to the bottom-centred spacer's modifier, and the
                    // same value plus two is passed again when placing the list scrollbar.
                    val spacerHeight = spacing * two + rowHeight
                    Widgets.spacer(
                        constraints.align(
                            com.bumptech.glide.e_2.N(emptyModifier, 0f, 0f, 0f, spacerHeight, 7),
                            Alignments.BOTTOM_CENTER
                        ),
                        composer,
                        0
                    )
                    val rulerHeight = TrackMetrics.RULER_HEIGHT
                    core.startReplaceableGroup(1729797275)
                    // A view model needs an owner from the composition; when none is provided,
                    // this throws IllegalStateException instead of obtaining one.
                    val owner = OwnerLocals.current(core)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Owners that supply a default factory also supply its creation extras; any
                    // other owner gets EmptyExtras.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        EmptyExtras.INSTANCE
                    }
                    // Fetched by class from the owner with those extras inside its own group; the
                    // result is handed to TrackRowContent for the track list.
                    val obtained = ViewModels.obtain(TimelineViewModel::class.java, owner, null, extras, core)
                    core.end(false)
                    val timelineViewModel = obtained as TimelineViewModel
                    val scrollModifier = com.bumptech.glide.c_2.u(emptyModifier, horizontalScrollState)
                    // Kind 2 reads its inputs from the general fields. state is the TimelineModel,
                    // captured is the ListScrollState shared by the track list and the scrollbar,
                    // and flags holds the caller's bits from which the children's changed values
                    // are derived.
                    val model = state as TimelineModel
                    val listState = captured as ListScrollState
                    val itemFlags = flags
                    val action = onSelect

                    // Row holding the ruler and the track list
                    core.startReplaceableGroup(693286680)
                    // Each of the five layout nodes follows the same sequence. It gets a measure
                    // policy and reads density, layout direction and view settings from locals. It
                    // then opens the node, creating it on first insertion or reusing it later.
                    // Next it pushes the policy, density and direction into the node, and finally
                    // runs its content with the view settings applied. The row holds an outer box,
                    // which holds a column of the ruler box, the track list and the main track
                    // box.
                    val rowPolicy = Rows.measurePolicy(Arrangements.START, Alignments.ROW_TOP, core)
                    core.startReplaceableGroup(-1323940314)
                    val rowDensity = core.consume(densityLocal) as ScreenDensity
                    val directionLocal = PlatformLocals.LAYOUT_DIRECTION
                    val rowDirection = core.consume(directionLocal) as Direction
                    val settingsLocal = PlatformLocals.VIEW_SETTINGS
                    val rowSettings = core.consume(settingsLocal) as ViewSettings
                    val nodeFactory = NodeSetters.CONSTRUCTOR
                    val rowContent = androidx.compose.ui.layout.a_2.j(scrollModifier)
                    // Checked once and reused for all five nodes; when the applier is not a
                    // NodeApplier, invalidApplier is called before each node is started.
                    val hasApplier = core.applier is NodeApplier
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier()
                    }
                    core.startNode()
                    // inserting is true the first time this position is composed, so the node is
                    // created then and reused on later recompositions.
                    if (core.inserting) {
                        core.createNode(nodeFactory)
                    } else {
                        core.useNode()
                    }
                    core.reusing = false
                    val setMeasurePolicy = NodeSetters.MEASURE_POLICY
                    ComposeSupport.updateNode(core, rowPolicy, setMeasurePolicy)
                    val setDensity = NodeSetters.DENSITY
                    ComposeSupport.updateNode(core, rowDensity, setDensity)
                    val setDirection = NodeSetters.LAYOUT_DIRECTION
                    ComposeSupport.updateNode(core, rowDirection, setDirection)
                    val setViewSettings = NodeSetters.VIEW_SETTINGS
                    rowContent.invoke(NodeUpdates.applyViewConfiguration(core, rowSettings, setViewSettings, core), core, zero)
                    core.startReplaceableGroup(2058660585)

                    core.startReplaceableGroup(733328855)
                    val topStart = Alignments.TOP_START
                    val outerBoxPolicy = Boxes.measurePolicy(topStart, false, core)
                    core.startReplaceableGroup(-1323940314)
                    val outerBoxDensity = core.consume(densityLocal) as ScreenDensity
                    val outerBoxDirection = core.consume(directionLocal) as Direction
                    val outerBoxSettings = core.consume(settingsLocal) as ViewSettings
                    val outerBoxContent = androidx.compose.ui.layout.a_2.j(emptyModifier)
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier()
                    }
                    core.startNode()
                    if (core.inserting) {
                        core.createNode(nodeFactory)
                    } else {
                        core.useNode()
                    }
                    core.reusing = false
                    ComposeSupport.updateNode(core, outerBoxPolicy, setMeasurePolicy)
                    ComposeSupport.updateNode(core, outerBoxDensity, setDensity)
                    ComposeSupport.updateNode(core, outerBoxDirection, setDirection)
                    outerBoxContent.invoke(NodeUpdates.applyViewConfiguration(core, outerBoxSettings, setViewSettings, core), core, zero)
                    core.startReplaceableGroup(2058660585)
                    // Width of the whole timeline at the current zoom. The ruler background is
                    // this wide, and the track list is this plus two half widths; for example, 200
                    // + 1000 + 200 gives 1400.
                    val contentWidth = model.zoom.widthFor(model.duration())

                    core.startReplaceableGroup(-483455358)
                    val columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.COLUMN_START, core)
                    core.startReplaceableGroup(-1323940314)
                    val columnDensity = core.consume(densityLocal) as ScreenDensity
                    val columnDirection = core.consume(directionLocal) as Direction
                    val columnSettings = core.consume(settingsLocal) as ViewSettings
                    val columnContent = androidx.compose.ui.layout.a_2.j(emptyModifier)
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier()
                    }
                    core.startNode()
                    if (core.inserting) {
                        core.createNode(nodeFactory)
                    } else {
                        core.useNode()
                    }
                    core.reusing = false
                    ComposeSupport.updateNode(core, columnPolicy, setMeasurePolicy)
                    ComposeSupport.updateNode(core, columnDensity, setDensity)
                    ComposeSupport.updateNode(core, columnDirection, setDirection)
                    columnContent.invoke(NodeUpdates.applyViewConfiguration(core, columnSettings, setViewSettings, core), core, zero)
                    core.startReplaceableGroup(2058660585)

                    // Ruler box
                    val rulerBoxModifier = com.bumptech.glide.d_2.S(emptyModifier, halfWidth)
                    core.startReplaceableGroup(733328855)
                    val rulerBoxPolicy = Boxes.measurePolicy(topStart, false, core)
                    core.startReplaceableGroup(-1323940314)
                    val rulerBoxDensity = core.consume(densityLocal) as ScreenDensity
                    val rulerBoxDirection = core.consume(directionLocal) as Direction
                    val rulerBoxSettings = core.consume(settingsLocal) as ViewSettings
                    val rulerBoxContent = androidx.compose.ui.layout.a_2.j(rulerBoxModifier)
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier()
                    }
                    core.startNode()
                    if (core.inserting) {
                        core.createNode(nodeFactory)
                    } else {
                        core.useNode()
                    }
                    core.reusing = false
                    ComposeSupport.updateNode(core, rulerBoxPolicy, setMeasurePolicy)
                    ComposeSupport.updateNode(core, rulerBoxDensity, setDensity)
                    ComposeSupport.updateNode(core, rulerBoxDirection, setDirection)
                    rulerBoxContent.invoke(NodeUpdates.applyViewConfiguration(core, rulerBoxSettings, setViewSettings, core), core, zero)
                    core.startReplaceableGroup(2058660585)
                    // The ruler box holds a box sized contentWidth by rulerHeight, given the
                    // palette's background colour through its modifier. It is followed by the time
                    // ruler, built from the model's duration, the zoom, rulerHeight and halfWidth.
                    val rulerSize = Sizing.height(Sizing.width(emptyModifier, contentWidth), rulerHeight)
                    val colorsLocal = ThemeLocals.COLORS
                    Boxes.box(
                        com.bumptech.glide.e_2.j(
                            rulerSize,
                            ColorUtil.backgroundOf(core.consume(colorsLocal) as Palette, core),
                            Shapes.DEFAULT
                        ),
                        core,
                        0
                    )
                    Rulers.timeRuler(model.duration(), model.zoom, rulerHeight, halfWidth, core, 384)
                    // Ends the ruler box. The lazy row after it sits in the same column, sized
                    // halfWidth + contentWidth + halfWidth and driven by listState.
                    // TrackRowContent composes each track from the model, onSelect, flags, the
                    // scroll state, halfWidthPx and the view model.
                    ComposeHelpers.endLayout(core, false, true, false, false)

                    // Track list
                    Lists.lazyRow(
                        Sizing.width(ColumnContentScope.wrapContent(emptyModifier), halfWidth + contentWidth + halfWidth),
                        listState,
                        com.bumptech.glide.e_2.d(halfWidth, spacing, 0f, spacing, 4),
                        false,
                        SpacedArrangement(spacing),
                        null,
                        null,
                        false,
                        TrackRowContent(model, action, itemFlags, horizontalScrollState, halfWidthPx, timelineViewModel),
                        core,
                        (itemFlags and 0x70) or 0x6000,
                        232
                    )

                    // Main track box
                    val mainTrackModifier = com.bumptech.glide.e_2.L(com.bumptech.glide.d_2.S(emptyModifier, halfWidth), 0f, spacing, 1)
                    // The main track box comes after the track list in the column and holds the
                    // model's main track row followed by an action slot.
                    core.startReplaceableGroup(733328855)
                    val mainTrackPolicy = Boxes.measurePolicy(topStart, false, core)
                    core.startReplaceableGroup(-1323940314)
                    val mainTrackDensity = core.consume(densityLocal) as ScreenDensity
                    val mainTrackDirection = core.consume(directionLocal) as Direction
                    val mainTrackSettings = core.consume(settingsLocal) as ViewSettings
                    val mainTrackContent = androidx.compose.ui.layout.a_2.j(mainTrackModifier)
                    if (!hasApplier) {
                        ComposeSupport.invalidApplier()
                    }
                    core.startNode()
                    if (core.inserting) {
                        core.createNode(nodeFactory)
                    } else {
                        core.useNode()
                    }
                    core.reusing = false
                    ComposeSupport.updateNode(core, mainTrackPolicy, setMeasurePolicy)
                    ComposeSupport.updateNode(core, mainTrackDensity, setDensity)
                    ComposeSupport.updateNode(core, mainTrackDirection, setDirection)
                    mainTrackContent.invoke(NodeUpdates.applyViewConfiguration(core, mainTrackSettings, setViewSettings, core), core, zero)
                    core.startReplaceableGroup(2058660585)
                    // Uses the same trackRow call and flag derivation as kind 1 in renderItem, but
                    // takes its track from model.main instead of a list entry.
                    val mainTrack = model.main.track
                    TrackViews.trackRow(mainTrack, model, null, action, core, ((itemFlags shl 3) and 0x1c00) or 0x48, 4)
                    // The slot's modifier takes 1 when the main track has no clips and
                    // contentWidth otherwise; for example, an empty track gives 1 rather than
                    // 1000.
                    Widgets.actionSlot(
                        com.bumptech.glide.d_2.S(emptyModifier, if (mainTrack.clips.isEmpty()) 1f else contentWidth),
                        action,
                        core,
                        (itemFlags shr 3) and 0x70
                    )
                    // These four endings close, innermost first, the main track box, the column,
                    // the outer box and the row, balancing every group and node opened above.
                    ComposeHelpers.endLayout(core, false, true, false, false)
                    ComposeHelpers.endLayout(core, false, true, false, false)
                    ComposeHelpers.endLayout(core, false, true, false, false)
                    ComposeHelpers.endLayout(core, false, true, false, false)

                    // Scroll indicators and the divider under the ruler
                    val indicatorColor = Colors.withAlpha((core.consume(colorsLocal) as Palette).mutedColor(), 0.75f)
                    // The indicator style copies every field of the default style except the
                    // second, which is set to false, and the colour, which is the palette's muted
                    // colour at 75% alpha.
                    val base = ScrollbarStyle.DEFAULT
                    val indicatorStyle = ScrollbarStyle(
                        base.thickness,
                        false,
                        base.padding,
                        base.minLength,
                        base.shape,
                        base.side,
                        base.selectionMode,
                        indicatorColor,
                        base.selectedColor,
                        base.durationMillis,
                        base.delayMillis
                    )
                    // This scrollbar follows listState, the same state given to the track list,
                    // and is aligned top-end; its modifier also takes rulerHeight + 2 and
                    // spacerHeight + 2, and its style is resized by two and two.
                    Controls.listScrollbar(
                        listState,
                        com.bumptech.glide.e_2.N(
                            constraints.align(emptyModifier, Alignments.TOP_END),
                            0f,
                            rulerHeight + two,
                            0f,
                            spacerHeight + two,
                            5
                        ),
                        ScrollbarStyle.resized(indicatorStyle, two, two),
                        core,
                        (flags shr 3) and 0xe,
                        0
                    )
                    val one = 1f
                    // A second indicator follows horizontalScrollState across the full maxWidth,
                    // with the indicator style resized by one and two.
                    Toolkit.scrollIndicator(
                        horizontalScrollState,
                        null,
                        ScrollbarStyle.resized(indicatorStyle, one, two),
                        constraints.maxWidth(),
                        core,
                        (dirty shr 3) and 0xe,
                        2
                    )
                    // The divider is aligned top-centre, and rulerHeight - 1 goes into its
                    // modifier; for example, a ruler height of 32 gives 31.
                    Controls.divider(
                        com.bumptech.glide.e_2.N(
                            constraints.align(emptyModifier, Alignments.TOP_CENTER),
                            0f,
                            rulerHeight - one,
                            0f,
                            0f,
                            13
                        ),
                        0L,
                        0L,
                        0L,
                        core,
                        0,
                        14
                    )
                }
                return Unit
            }
            else -> {
                // For these kinds, p2 chooses editing when true and viewing when false; the
                // changed flags are read but not used, and this branch has no skip check.
                p1 as ContentScope
                val expanded = p2 as Boolean
                val composer = p3 as ComposerApi
                (p4 as Number).toInt()
                val action = onSelect
                if (expanded) {
                    // Editing: a focused text field
                    val core = composer as ComposerCore
                    // Yields the slot stored here; a FocusHandle is created and stored only while
                    // the slot is empty, so the same handle is used on every later pass.
                    var focusSlot = GroupStarts.startAndRemember(core, -349507545, -492369756)
                    val empty = EmptySlot.VALUE
                    if (focusSlot === empty) {
                        focusSlot = FocusHandle()
                        core.updateRememberedValue(focusSlot)
                    }
                    core.end(false)
                    val focusHandle = focusSlot as FocusHandle
                    val item = state as NamedItem
                    core.startReplaceableGroup(-492369756)
                    // The text state is seeded once from the item's title, with both range ends
                    // set to the title's length; for example, the title "Clip" gives 4 and 4.
                    // Later title changes do not reset it, because the slot is no longer empty.
                    var textSlot = core.rememberedValue()
                    if (textSlot === empty) {
                        val title = item.title
                        val length = title.length
                        textSlot = ComposeSupport.mutableStateOf(
                            TextValue(title, UiHelpers.textRange(length, length), 4),
                            StructuralPolicy.INSTANCE
                        )
                        core.updateRememberedValue(textSlot)
                    }
                    core.end(false)
                    val textState = textSlot as StateHolder
                    // Here captured is the dismiss callback; the FocusCallback wrapping it is
                    // rebuilt only when that callback changes.
                    val onDismiss = captured as Function0<*>
                    core.startReplaceableGroup(1157296644)
                    val dismissChanged = core.changed(onDismiss)
                    var focusCallback = core.rememberedValue()
                    if (dismissChanged || focusCallback === empty) {
                        focusCallback = FocusCallback(3, onDismiss)
                        core.updateRememberedValue(focusCallback)
                    }
                    core.end(false)
                    val fieldModifier = Sizing.fill(
                        com.bumptech.glide.e_2.J(
                            androidx.compose.ui.focus.a_2.k(
                                androidx.compose.ui.focus.a_2.u(emptyModifier, focusCallback as Callback1),
                                focusHandle
                            ),
                            8
                        )
                    )
                    // The field shows the current text value. Edits go through TextChangeHandler
                    // with onSelect, the item and the state, and submits go through SubmitAction.
                    // LabelContent, ActionContent and SlotContent are wrapped as composable
                    // lambdas under fixed keys.
                    Controls.textField(
                        textState.getValue() as TextValue,
                        TextChangeHandler(action, item, textState, 8),
                        SubmitAction(action, item),
                        fieldModifier,
                        ComposableLambdas.create(core, 728251721, LabelContent(item, 0)),
                        ComposableLambdas.create(core, -1477390646, ActionContent(1, action, item)),
                        ComposableLambdas.create(core, 611934283, SlotContent(item, action, textState, 3)),
                        null,
                        false,
                        0,
                        null,
                        null,
                        null,
                        core,
                        1794048,
                        0,
                        8064
                    )
                    // The effect is keyed on Unit, which never changes. Its FocusRequestEffect is
                    // remembered per focus handle, so the effect is tied to the same FocusHandle
                    // that the field's modifier received.
                    val effectKey = Unit
                    core.startReplaceableGroup(1157296644)
                    val focusChanged = core.changed(focusHandle)
                    var effect = core.rememberedValue()
                    if (focusChanged || effect === empty) {
                        effect = FocusRequestEffect(focusHandle, null)
                        core.updateRememberedValue(effect)
                    }
                    core.end(false)
                    ComposeSupport.launchedEffect(effectKey, effect as Function2<*, *, *>, core)
                    // Closes the branch-level group, so the editing branch leaves the composer at
                    // the same group depth it started from.
                    core.end(false)
                } else {
                    // Viewing: a top bar with the item's title
                    val core = composer as ComposerCore
                    // Viewing builds a top bar from LabelContent, ActionContent and
                    // TrailingContent for the item inside its own group, and creates no text state
                    // or focus handle.
                    core.startReplaceableGroup(-349505008)
                    val item = state as NamedItem
                    Bars.topBar(
                        ComposableLambdas.create(core, 1241409210, LabelContent(item, 1)),
                        null,
                        ComposableLambdas.create(core, -1784960068, ActionContent(action, item)),
                        ComposableLambdas.create(core, 110669285, TrailingContent(16, item, action)),
                        null,
                        null,
                        core,
                        3462,
                        114
                    )
                    core.end(false)
                }
                return Unit
            }
        }
    }

    /**
     * Draws the list entry at index. Both branches first build dirty from scope and index in the
     * same way as kind 2 in invoke, and return early only when the masked value is 146 and the
     * composer may skip.
     */
    fun renderItem(scope: ItemScope, index: Int, composer: ComposerApi, changed: Int) {
        when (kind) {
            0 -> {
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerCore).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if ((composer as ComposerCore).changedInt(index)) 32 else 16
                }
                if ((dirty and 0x2db) == 146) {
                    val skipCore = composer as ComposerCore
                    if (skipCore.isSkipping()) {
                        skipCore.skipToGroupEnd()
                        return
                    }
                }
                // Selection compares the pair's second element, read as an Int, with
                // SelectionState.selected. A null selection never matches; for example, selected 7
                // and second 7 give true.
                val pair = (captured as List<*>)[index] as Pair<*, *>
                val selected = (state as SelectionState).selected
                val value = (pair.second as Number).toInt()
                val isSelected = selected != null && selected == value
                // The same Int from the pair's second element also supplies the row title through
                // Toolkit.string.
                val itemTitle = Toolkit.string((pair.second as Number).toInt(), composer)
                val core = composer as ComposerCore
                core.startReplaceableGroup(511388516)
                val action = onSelect
                // Uses `or` rather than `||`, so both changed checks run on every pass even when
                // the first is true. The SelectCallback is rebuilt only when onSelect or the pair
                // has changed.
                val inputsChanged = core.changed(action) or core.changed(pair)
                var onClick = core.rememberedValue()
                if (inputsChanged || onClick === EmptySlot.VALUE) {
                    onClick = SelectCallback(29, action, pair)
                    core.updateRememberedValue(onClick)
                }
                core.end(false)
                UiHelpers.choiceRow(isSelected, itemTitle, null, null, onClick as Function0<*>, composer, 0, 12)
            }
            else -> {
                var dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerCore).changed(scope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or if ((composer as ComposerCore).changedInt(index)) 32 else 16
                }
                if ((dirty and 0x2db) == 146) {
                    val skipCore = composer as ComposerCore
                    if (skipCore.isSkipping()) {
                        skipCore.skipToGroupEnd()
                        return
                    }
                }
                // The track row gets the list entry, the model and onSelect. Its changed value is
                // flags shifted left by three, masked with 0x1c00 and ORed with 0x48; for example,
                // flags 0x100 gives 0x848.
                TrackViews.trackRow(
                    (captured as List<*>)[index] as TrackItem,
                    state as TimelineModel,
                    null,
                    onSelect,
                    composer,
                    ((flags shl 3) and 0x1c00) or 0x48,
                    4
                )
            }
        }
    }
}
