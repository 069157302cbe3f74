/*
 * Puts many small composable bodies into one class, with the body chosen by the integer kind;
 * target, captured and the changed mask are fixed at construction. invoke is the entry point. Kind
 * 1 acts as a measure block: it receives a SubcomposeMeasureScope and Constraints, subcomposes a
 * kind 0 instance and measures the children it gets back. Every other kind treats its two
 * arguments as a Composer and changed bits and goes to render. render either forwards target and
 * captured to a helper with adjusted flags, or checks whether it may skip and then emits content
 * itself, including inline layout nodes for kinds 8, 9 and 17.
 */
package app.ui.compose4

import activity.ActivityHelpers
import actions.ActionHandler
import buttons.ActionButtons
import app.editor.ui.CanvasMenuButton
import app.editor.ui.CanvasMenuScope
import composable.ComposableLambda
import composable.restart
import content.CommonContent
import detail.DetailState
import filtering.FilterState
import filterui.FilterViews
import form.FormState
import callbacks.ComposableFunction3
import functions.UnaryFunction
import groups.GroupHelpers
import host.ContentHost
import kotlin.jvm.internal.Lambda
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylayout.IntervalEntry
import lazylayout.LazyLayoutScope
import lazylist.ListInterval
import lazylist.ListItemProvider
import lazylist.ListItemScope
import lazylist.ListState
import material.Decorations
import material.Icons
import material.MaterialDimens
import material.RowDefaults
import material.SlotData
import material.Texts
import material.ThemeLocals
import material.Typography
import material.bodyStyle
import material.TypographyLocals
import measure.MeasurePolicy
import measure.SubcomposeMeasureScope
import modifiers.LayoutModifiers
import node.NodeSetters
import nodes.NodeSetup
import options.OptionsState
import paging.PageInterval
import paging.PageItemProvider
import paging.PageItemScope
import paging.PageState
import paginglayout.PageEntry
import paginglayout.PagingLayoutScope
import platform.ComposeView
import app.adapters.CompositionLocals
import platform.LocalsProvider
import platform.ViewConfiguration
import app.ui.compose.Applier
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.compose.ComposerImpl
import app.ui.compose.end
import app.ui.compose.nodeExpected
import runtime.ProvidedValue
import runtime.StateValue
import screens.Screens
import semantics.EmptySemantics
import sheets.SheetViews
import sorting.SortState
import status.StatusState
import theme.ThemeColors
import app.timeline.TimelineController
import timelineui.TimelineViews
import ui.Alignments
import ui.centerVertically
import ui.start
import ui.top
import ui.EmptyModifier
import ui.Modifier
import androidx.compose.ui.unit.Constraints
import unit.Density
import app.adapters.LayoutDirection
import updates.LayoutUpdates
import widgets.Widgets

/**
 * Composable lambda whose behaviour is selected by [kind].
 */
class ContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in render and invoke. Each value fixes the concrete types that target and
     * captured must have, because every branch casts them unchecked, so a mismatch throws
     * ClassCastException.
     */
    @JvmField val kind: Int
    /**
     * Its type depends on kind. For kind 17 a null captured just drops the text, and kind 13 hands
     * it to restart uncast, so null passes through there. Kind 11 casts it to a nullable type but
     * then throws NullPointerException at the !! on null.
     */
    @JvmField val captured: Any?
    @JvmField val target: Any?
    @JvmField val changed: Int

    /**
     * Takes the captured value first and the content second. The content, typed as
     * ComposableFunction3, is stored in target.
     */
    constructor(captured: Any?, content: ComposableFunction3, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
        this.target = content
        this.changed = changed
    }

    /**
     * Untyped form with target first and captured second, so the caller must supply the types that
     * the chosen kind's branch casts to.
     */
    constructor(target: Any?, captured: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.captured = captured
        this.changed = changed
    }

    /**
     * changedBits is the caller's mask and is used only for the skip guard, while changed, stored
     * at construction, is what gets reshaped into flags for inner calls. The guard skips to the
     * group end when changedBits and 0xb equals 2 and the composer is skipping. For example,
     * changedBits 2 gives 2 and may skip, while 3 gives 3 and always renders. Because of the &&
     * short-circuit, c is cast to ComposerImpl only when the mask test passes.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(c: Composer, changedBits: Int) {
        val root = EmptyModifier.INSTANCE
        when (kind) {
            0 -> {
                // Kind 0 is the body that invoke's kind 1 subcomposes. The expression changed shr
                // 6 and 0x70 moves bits 10 to 12 down to bits 4 to 6, so 0x400 becomes 0x10.
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                (target as ComposableFunction3).invoke(captured as BoxConstraintsScope, c, changed shr 6 and 0x70)
            }
            2 -> {
                // Kind 2 renders one list item. The interval stored in the entry supplies the item
                // function, which is called with the item scope, the unshifted changed mask and a
                // trailing 0.
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                ((target as IntervalEntry).value as ListInterval).item.invoke(captured as ListItemScope, changed, c, 0)
            }
            // Kinds 3 and 4 forward to the list and grid renderers with no skip check. Like most
            // forwarding branches, they set bit 0 of changed and pass the result through
            // updateChangedFlags.
            3 -> ActivityHelpers.render(target as ListState, captured as ListItemProvider, c, ComposeRuntime.updateChangedFlags(1 or changed))
            4 -> LayoutModifiers.render(target as GridState, captured as GridItemProvider, c, ComposeRuntime.updateChangedFlags(1 or changed))
            5 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kinds 5 and 28 write the result of W(c) into the scope's saveableHolder before
                // the content runs, so the content sees it already set. The flags are changed shl
                // 3 and 0x70 or 8; for example, changed 6 gives 0x30 and then 0x38.
                val scope = captured as LazyLayoutScope
                val holder = com.bumptech.glide.d_2.W(c)
                scope.saveableHolder.value = holder
                (target as ComposableFunction3).invoke(scope, c, changed shl 3 and 0x70 or 8)
            }
            6 -> com.bumptech.glide.c_2.a(target as ContentHost, captured as (Composer, Int) -> Unit, c, ComposeRuntime.updateChangedFlags(1 or changed))
            7 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kind 7 passes the typography's titleStyle and the captured content to
                // Texts.provideStyle, with bits 10 to 12 of changed moved down to bits 4 to 6.
                Texts.provideStyle((target as Typography).titleStyle, captured as (Composer, Int) -> Unit, c, changed shr 6 and 0x70)
            }
            8 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kind 8 emits a layout node inline. The captured modifier goes through a chain of
                // helper calls, with MaterialDimens.verticalPadding among the arguments, before it
                // reaches the node.
                val modifier = com.bumptech.glide.c_2.E(
                    com.bumptech.glide.c_2.F(com.bumptech.glide.e_2.L(captured as Modifier, 0.0f, MaterialDimens.verticalPadding, 1)),
                    com.bumptech.glide.c_2.B(c)
                )
                val content = target as ComposableFunction3
                // Only bits 10 to 12 of changed are kept. The content later receives them shifted
                // down by 6 with 6 added, so 0x400 becomes 0x16.
                val contentChanged = changed and 0x1c00
                val impl = c as ComposerImpl
                impl.startReplaceableGroup(-483455358)
                // Built from Arrangements.top and Alignments.start, and installed on the node
                // below through setMeasurePolicy.
                val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, c)
                impl.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from composition
                // locals first and written into the node after it is created or reused.
                val density = impl.consume(CompositionLocals.localDensity) as Density
                val layoutDirection = impl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val viewConfiguration = impl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
                val factory = NodeSetters.constructor
                val materialized = androidx.compose.ui.layout.a_2.j(modifier)
                // contentChanged holds only bits 10 to 12, so shifting left by 3 moves them to
                // bits 13 to 15, which and 0x70 clears. nodeChanged therefore always equals 6, and
                // the flag passed to materialized below works out to 0.
                val nodeChanged = (contentChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
                // Node emission expects the composer's applier to be an Applier; otherwise
                // invalidApplier is called first.
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                // A node is created from the factory only while inserting. On later passes the
                // existing node is reused, and in both cases nodeExpected is cleared afterwards.
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.nodeExpected = false
                // Each property is written through its own setter. The view configuration goes
                // through applyViewConfiguration, whose result is the first argument to the
                // materialized modifier.
                ComposeRuntime.updateNode(c, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntime.updateNode(c, density, NodeSetters.setDensity)
                ComposeRuntime.updateNode(c, layoutDirection, NodeSetters.setLayoutDirection)
                materialized.invoke(
                    LayoutUpdates.applyViewConfiguration(c, viewConfiguration, NodeSetters.setViewConfiguration, impl, c),
                    c,
                    nodeChanged shr 3 and 0x70
                )
                impl.startReplaceableGroup(2058660585)
                // The content runs with ColumnScopeInstance as its scope inside the last
                // replaceable group started here, and endLayout follows directly after it.
                content.invoke(ColumnScopeInstance.INSTANCE, c, contentChanged shr 6 and 0x70 or 6)
                GroupHelpers.endLayout(impl, false, true, false, false)
            }
            9 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kind 9 emits a row inline. root passes through SizeModifiers.fill, then
                // Paddings.apply with the captured PaddingSpec, then SizeModifiers.sized with
                // RowDefaults.minHeight, before empty semantics are attached.
                val modifier = SizeModifiers.sized(Paddings.apply(SizeModifiers.fill(root), captured as PaddingSpec), RowDefaults.minHeight)
                val semanticsModifier = com.bumptech.glide.c_2.C(modifier, false, EmptySemantics.INSTANCE)
                val start: HorizontalArrangement = Arrangements.start
                val spacing = RowDefaults.spacing
                // Children are spaced by RowDefaults.spacing through SpacedArrangement and placed
                // with Alignments.top by the row measure policy.
                val arrangement = SpacedArrangement(spacing)
                val content = target as ComposableFunction3
                // Bits 16 to 18 of changed land at bits 10 to 12, and 0x30 is added. For example,
                // 0x10000 gives 0x430, and the content later receives 0x16.
                val contentChanged = changed shr 6 and 0x1c00 or 0x30
                val impl = c as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.top, c)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(CompositionLocals.localDensity) as Density
                val layoutDirection = impl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val viewConfiguration = impl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
                val factory = NodeSetters.constructor
                val materialized = androidx.compose.ui.layout.a_2.j(semanticsModifier)
                // As in kind 8, the shl 3 and 0x70 step clears every bit of contentChanged,
                // including the added 0x30, so nodeChanged is 6 and materialized gets 0.
                val nodeChanged = (contentChanged shl 3 and 0x70) shl 9 and 0x1c00 or 6
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.nodeExpected = false
                ComposeRuntime.updateNode(c, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntime.updateNode(c, density, NodeSetters.setDensity)
                ComposeRuntime.updateNode(c, layoutDirection, NodeSetters.setLayoutDirection)
                materialized.invoke(
                    LayoutUpdates.applyViewConfiguration(c, viewConfiguration, NodeSetters.setViewConfiguration, impl, c),
                    c,
                    nodeChanged shr 3 and 0x70
                )
                impl.startReplaceableGroup(2058660585)
                // Same node sequence as kind 8, but the content runs with RowScopeInstance as its
                // scope.
                content.invoke(RowScopeInstance.INSTANCE, c, contentChanged shr 6 and 0x70 or 6)
                GroupHelpers.endLayout(impl, false, true, false, false)
            }
            10 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kind 10 provides the target ThemeColors through ThemeLocals.local around the
                // captured content. The flags are changed shr 15 and 0x70 or 8; for example,
                // 0x80000 gives 0x10 and then 0x18.
                ComposeRuntime.provide(
                    arrayOf(ThemeLocals.local.provides(target as ThemeColors)),
                    captured as (Composer, Int) -> Unit,
                    c,
                    changed shr 15 and 0x70 or 8
                )
            }
            11 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kind 11 invokes the content with the slot data. The flags are changed shr 3 and
                // 0x70, so 0x80 becomes 0x10.
                val content = target as ComposableFunction3
                val data = captured as SlotData?
                content.invoke(data!!, c, changed shr 3 and 0x70)
            }
            12 -> {
                // Kind 12 hands provide a copy made by copyOf, so the call never receives the
                // array held in target itself.
                val values = target as Array<ProvidedValue>
                ComposeRuntime.provide(values.copyOf(), captured as (Composer, Int) -> Unit, c, ComposeRuntime.updateChangedFlags(1 or changed))
            }
            // Kind 13 restarts the ComposableLambda with captured as its argument, unchanged, and
            // with bit 0 of changed set.
            13 -> (target as ComposableLambda).restart(captured, c, changed or 1)
            14 -> LocalsProvider.provideLocals(target as ComposeView, captured as (Composer, Int) -> Unit, c, ComposeRuntime.updateChangedFlags(changed or 1))
            // Kind 15 shows the error screen for the stored Throwable, and captured is the
            // no-argument callback it receives.
            15 -> Screens.errorScreen(target as Throwable, captured as () -> Unit, c, ComposeRuntime.updateChangedFlags(changed or 1))
            16 -> ActionButtons.iconButton(target as Modifier, captured as () -> Unit, c, ComposeRuntime.updateChangedFlags(changed or 1))
            17 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                // Kind 17 emits a row inline from the target modifier and Decorations.surface,
                // with children placed by Alignments.centerVertically; captured is an optional
                // label.
                val modifier = com.bumptech.glide.e_2.I(target as Modifier, Decorations.surface)
                val verticalAlignment = Alignments.centerVertically
                val text = captured as String?
                val impl = c as ComposerImpl
                impl.startReplaceableGroup(693286680)
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, verticalAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val density = impl.consume(CompositionLocals.localDensity) as Density
                val layoutDirection = impl.consume(CompositionLocals.localLayoutDirection) as LayoutDirection
                val viewConfiguration = impl.consume(CompositionLocals.localViewConfiguration) as ViewConfiguration
                val factory = NodeSetters.constructor
                val materialized = androidx.compose.ui.layout.a_2.j(modifier)
                if (impl.applier !is Applier) {
                    ComposeRuntime.invalidApplier()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                impl.nodeExpected = false
                ComposeRuntime.updateNode(impl, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeRuntime.updateNode(impl, density, NodeSetters.setDensity)
                ComposeRuntime.updateNode(impl, layoutDirection, NodeSetters.setLayoutDirection)
                // Unlike kinds 8 and 9, this branch uses NodeSetup.applyViewConfiguration and
                // passes a literal 0 as the modifier flag.
                materialized.invoke(NodeSetup.applyViewConfiguration(impl, viewConfiguration, NodeSetters.setViewConfiguration, impl), impl, 0)
                impl.startReplaceableGroup(2058660585)
                // The optional text sits in its own replaceable group, which is opened before the
                // null check and closed by end(false) after it. The text's flags are changed shr 3
                // and 0xe or 0x30, so changed 0x10 gives 0x32.
                impl.startReplaceableGroup(-1146410024)
                if (text != null) {
                    Texts.text(
                        text, com.bumptech.glide.e_2.L(root, 10f, 0.0f, 2), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (impl.consume(TypographyLocals.localTypography) as Typography).bodyStyle,
                        impl, changed shr 3 and 0xe or 0x30, 0, 65532
                    )
                }
                impl.end(false)
                // The arrow icon is emitted whether or not the text is present.
                Icons.icon(Widgets.arrowIcon(), null, null, 0L, impl, 48, 12)
                GroupHelpers.endLayout(impl, false, true, false, false)
            }
            // Kinds 18 to 25 and 27 each forward a state object and a callback to a screen, panel
            // or sheet helper, with no skip check and with flags from updateChangedFlags(changed
            // or 1).
            18 -> Widgets.statusPanel(target as StatusState, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            19 -> Screens.detailScreen(target as DetailState, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            20 -> Screens.formScreen(target as FormState, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            21 -> FilterViews.filterPanel(target as FilterState, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            22 -> TimelineViews.timelinePanel(target as TimelineController, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            23 -> SheetViews.optionsSheet(target as OptionsState, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            24 -> SheetViews.sortSheet(target as SortState, captured as UnaryFunction, c, ComposeRuntime.updateChangedFlags(changed or 1))
            25 -> TimelineViews.timelineOverlay(target as StateValue, captured as ActionHandler, c, ComposeRuntime.updateChangedFlags(changed or 1))
            // Kind 26 mirrors kind 2 for pages: the page entry's interval supplies the item
            // function.
            26 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                ((target as PageEntry).value as PageInterval).item.invoke(captured as PageItemScope, changed, c, 0)
            }
            27 -> LayoutModifiers.renderPaged(target as PageState, captured as PageItemProvider, c, ComposeRuntime.updateChangedFlags(changed or 1))
            28 -> {
                if ((changedBits and 0xb) == 2 && (c as ComposerImpl).skipping) { c.skipToGroupEnd(); return }
                val scope = captured as PagingLayoutScope
                val holder = com.bumptech.glide.d_2.W(c)
                scope.saveableHolder.value = holder
                (target as ComposableFunction3).invoke(scope, c, changed shl 3 and 0x70 or 8)
            }
            else -> (target as CanvasMenuButton).content(captured as CanvasMenuScope, c, ComposeRuntime.updateChangedFlags(changed or 1))
        }
    }

    /**
     * Used as the two-argument function. Kind 1 expects a SubcomposeMeasureScope and Constraints
     * and returns the MeasurePolicy's result. Every other kind expects a Composer and a Number and
     * returns Unit, so a wrong pair of arguments throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            1 -> {
                // Subcompose the content with a scope that knows the incoming constraints.
                val scope = o as SubcomposeMeasureScope
                // The unwrapped constraints value is given both to the box scope and to measure,
                // so the content and the policy see the same limits.
                val constraints = (o1 as Constraints).value
                val boxScope = BoxConstraintsScope(scope, constraints)
                // Subcomposes under slot id Unit. The content and boxScope are wrapped in a kind 0
                // instance, whose render branch invokes the content with that scope, and the
                // wrapper is then passed through CommonContent.lambdaInstance.
                val measurables = scope.subcompose(
                    Unit,
                    CommonContent.lambdaInstance(ContentLambda(target as ComposableFunction3, boxScope, changed, 0), true, -1945019079)
                )
                // For kind 1, captured must be a MeasurePolicy; it measures the children returned
                // by subcompose.
                return (captured as MeasurePolicy).measure(scope, measurables, constraints)
            }
            else -> {
                // The second argument may be any Number; toInt truncates it before it is used as
                // the changed bits.
                render(o as Composer, (o1 as Number).toInt())
                return Unit
            }
        }
    }
}
