/*
 * Draws the inspector bar as a full-width row of items and builds default bars. Content wraps the
 * row in an enter/exit animation only when a channel state is given, asks styleProvider for the
 * row's horizontal arrangement, collects the items from itemsSource and passes each one, as a
 * remembered composable lambda, to itemContent. Unlike the canvas menu, it has no skip check, so
 * every call rebuilds the row. create(Composer) keeps one bar per composition place, made by
 * create() with fixed defaults and no scope.
 */
package app.editor.ui;

import app.lazy.ComposeContentLambda;
import app.adapters.CompositionLocalsKt;
import platform.InspectorInfos;
import androidx.compose.ui.unit.LayoutDirection;
import app.channel.io.AnimateEnterExitElement;
import app.channel.io.ChannelState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import app.channel.io.ReplySender;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import app.compose.util.AppHelpers;
import scope.EditorContext2;
import app.fill.NoneFill;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Applier;
import app.ui.compose.ComposerHolder;
import app.ui.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose4.RowKt;
import app.ui.compose4.RowScopeImpl;
import app.ui.compose4.SizeKt;
import app.ui.inspect.ModifierInspection;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.modifier.Alignment;
import app.ui.modifier.EmptyModifier;
import androidx.compose.ui.Modifier;
import app.ui.node.ComposeNodeKt;
import app.ui.placement.PlacementSpec;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.update.NodeUpdates;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedList;

public final class InspectorBarPanel extends ComponentBase {
    /**
     * Copied from ButtonStyles2.barStyle when the class loads; create() wraps it as the bar's
     * enterStyle.
     */
    public static final ComposableLambda BAR_STYLE = ButtonStyles2.barStyle;
    public static final ly.img.android.pesdk.ui.panels.y_2 PANEL_ITEM_FACTORY = new ly.img.android.pesdk.ui.panels.y_2(25, 0);
    public final DockItemsHolder itemsSource;
    public final NoneFill titleText;
    public final ComposableFunction3 layoutRule;
    public final ComposableFunction3 backgroundStyle;
    public final ComposableFunction3 contentStyle;
    public final ComposeFunction4 enterStyle;
    public final ComposableFunction3 styleProvider;
    public final ComposableFunction3 enterAnimation;
    public final ComposableFunction3 exitAnimation;
    public final ComposeFunction4 itemContent;
    public final SimpleValueScope scope;

    /**
     * Arguments are stored unchecked, and create() passes null for five of them.
     */
    public InspectorBarPanel(SimpleValueScope simpleValueScope, ComposableFunction3 layoutRule, ComposableFunction3 backgroundStyle, ComposableFunction3 contentStyle, ComposeFunction4 enterStyle, DockItemsHolder itemsSource, ComposableFunction3 styleProvider, ComposableFunction3 enterAnimation, ComposableFunction3 exitAnimation, ComposeFunction4 itemContent, NoneFill titleText) {
        this.scope = simpleValueScope;
        this.layoutRule = layoutRule;
        this.backgroundStyle = backgroundStyle;
        this.contentStyle = contentStyle;
        this.enterStyle = enterStyle;
        this.itemsSource = itemsSource;
        this.styleProvider = styleProvider;
        this.enterAnimation = enterAnimation;
        this.exitAnimation = exitAnimation;
        this.itemContent = itemContent;
        this.titleText = titleText;
    }

    @Override
    public final void render(EditorContext2 editorScope, app.channel.io.ComponentHost channelState, Composer composer) {
        // Any scope other than SimpleValueScope fails the cast. With changed set to 64, i & 14 is
        // 0, so enterAnimation, exitAnimation and styleProvider all receive 0 as their change
        // flags.
        Content((SimpleValueScope) editorScope, channelState, composer, 64);
    }

    /**
     * The getters return fields under other names: getColorProvider gives enterStyle,
     * getTintProvider gives backgroundStyle, getLabelProvider gives contentStyle and
     * getIconProvider gives layoutRule.
     */
    @Override
    public final ComposeFunction4 getColorProvider() {
        return this.enterStyle;
    }

    @Override
    public final ComposableFunction3 getTintProvider() {
        return this.backgroundStyle;
    }

    @Override
    public final ComposableFunction3 getLabelProvider() {
        return this.contentStyle;
    }

    @Override
    public final EditorContext2 getState() {
        return this.scope;
    }

    @Override
    public final ComposableFunction3 getIconProvider() {
        return this.layoutRule;
    }

    /**
     * The receiver must be non-null. There is no isSkipping check and no skipToGroupEnd, so the
     * whole row is composed on every call.
     */
    public final void Content(SimpleValueScope simpleValueScope, ChannelState channelState, Composer composer, final int i) {
        EnterTransition enterSpec;
        ExitTransition exitSpec;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(simpleValueScope, "<this>");
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.startRestartGroup(-2132690943);
        // The optional animation sits in its own replaceable group, so the groups that follow keep
        // the same shape whether channelState is null or not.
        composerImpl.startReplaceableGroup(1073920674);
        Modifier companion = EmptyModifier.INSTANCE;
        // Enter/exit animation applies only while a channel state is given
        if (channelState != null) {
            // Both providers receive only the scope's change bits. A null result fails the checks
            // that follow with an exception.
            enterSpec = (EnterTransition) this.enterAnimation.invoke(simpleValueScope, composerImpl, Integer.valueOf(i & 14));
            exitSpec = (ExitTransition) this.exitAnimation.invoke(simpleValueScope, composerImpl, Integer.valueOf(i & 14));
            Intrinsics.checkNotNullParameter(enterSpec, "enter");
            Intrinsics.checkNotNullParameter(exitSpec, "exit");
            // The animateEnterExit element takes channelState and both transitions, and it is
            // attached to the empty modifier.
            modifier2 = ModifierInspection.inspectable(companion, InspectorInfos.NONE, new AnimateEnterExitElement(2, "animateEnterExit", channelState, enterSpec, exitSpec));
        } else {
            modifier2 = null;
        }
        composerImpl.endGroup(false);
        // Without a channel state the row gets only the empty modifier and appears without
        // animation.
        Modifier modifierThen = modifier2 == null ? companion : modifier2;
        // The row modifier starts from fillMaxWidth, and the animation modifier is appended last
        // with then.
        Modifier rowModifier = com.bumptech.glide.c_2.u(SizeKt.fillMaxWidth(companion), com.bumptech.glide.c_2.B(composerImpl)).then(modifierThen);
        // The arrangement is whatever styleProvider returns, cast to Arrangement.Horizontal; the
        // provider from create() returns Arrangement's start arrangement.
        Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.styleProvider.invoke(simpleValueScope, composerImpl, Integer.valueOf(i & 14));
        composerImpl.startReplaceableGroup(693286680);
        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.INSPECTOR_BAR_ROW, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        Density density = composerImpl.consume(CompositionLocalsKt.LOCAL_DENSITY);
        FontFamily.Resolver fontFamilyResolver = composerImpl.consume(CompositionLocalsKt.LOCAL_FONT_FAMILY_RESOLVER);
        LayoutDirection layoutDirection = composerImpl.consume(CompositionLocalsKt.LOCAL_LAYOUT_DIRECTION);
        kotlin.jvm.functions.Function0 composeNodeFactory = ComposeNodeKt.CONSTRUCTOR;
        Object layoutBuilder = androidx.compose.ui.layout.a_2.j(rowModifier);
        // Any other applier leads to invalidApplier, and the throw ends the method.
        if (!(composerImpl.applier instanceof Applier)) {
            ComposeRuntime.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // A node is created while inserting and reused otherwise.
        if (composerImpl.inserting) {
            composerImpl.createNode(composeNodeFactory);
        } else {
            composerImpl.useNode();
        }
        composerImpl.reusing = false;
        ComposeRuntime.updateNode(composerImpl, measurePolicy, ComposeNodeKt.SET_MEASURE_POLICY);
        ComposeRuntime.updateNode(composerImpl, density, ComposeNodeKt.SET_DENSITY);
        ComposeRuntime.updateNode(composerImpl, fontFamilyResolver, ComposeNodeKt.SET_FONT_FAMILY_RESOLVER);
        PlacementSpec.invokeContent(0, layoutBuilder, NodeUpdates.update(composerImpl, layoutDirection, ComposeNodeKt.SET_LAYOUT_DIRECTION, composerImpl), composerImpl, 2058660585);
        RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
        composerImpl.startReplaceableGroup(1073921188);
        DockItemsHolder itemsHolder = this.itemsSource;
        // Items are collected on every pass, so an empty collection gives an empty full-width row.
        for (InspectorBarBase inspectorBarBase : (LinkedList<InspectorBarBase>) ((DockItemCollector) itemsHolder.items).collect(composerImpl)) {
            // Each item is wrapped with the row scope. itemContent receives the scope, the wrapped
            // item, and the scope bits combined with 48.
            Object itemLambda = AppHelpers.rememberComposableLambda(composerImpl, 572530897, new RowItemLambda(rowScope, inspectorBarBase, 6, 7));
            this.itemContent.invoke(simpleValueScope, itemLambda, composerImpl, Integer.valueOf((i & 14) | 48));
        }
        // Closes the row node's groups, then the outer replaceable group opened before the measure
        // policy.
        ReplySender.closeGroups(composerImpl, false, false, true, false);
        composerImpl.endGroup(false);
        // If s() returns a restart scope, its block keeps i, this bar, the scope and channelState.
        ComposerHolder.RestartScope cachedIcons = composerImpl.s();
        if (cachedIcons != null) {
            cachedIcons.block = new ComposeContentLambda(i, 26, this, simpleValueScope, channelState);
        }
    }

    @Override
    public final String toString() {
        // With the null titleText from create(), the string begins with the text null before
        // InspectorBar(id=...).
        return this.titleText + "InspectorBar(id=" + EditorComponentId.describe("ly.img.component.inspectorBar") + ")";
    }

    /**
     * The inspector bar that a preset's inspectorBar provider gives (app.editor2's
     * {,Secondary,Tertiary}ColorSchemeProvider and ThemeColorsProvider), remembered at its place in
     * the composition so that each pass gives the same bar.
     */
    public static InspectorBarPanel create(Composer composer) {
        // The first pass finds the Empty marker and stores a new bar. Later passes at the same
        // place return the stored bar, cast back.
        Object panel = composer.rememberedValue();
        if (panel == Composer.Companion.getEmpty()) {
            panel = create();
            composer.updateRememberedValue(panel);
        }
        return (InspectorBarPanel) panel;
    }

    /**
     * A new inspector bar: a row in the row's default arrangement (Content asks it of styleProvider),
     * without enter or exit transition, that draws each collected item as it is, in its colour
     * provider's decoration (BAR_STYLE). Its items are the inspector bar's buttons
     * (InspectorBarItems); no caller gives its other styles or scope (render takes the scope), so it
     * keeps no scope.
     */
    public static InspectorBarPanel create() {
        kotlin.jvm.functions.Function1 noItems = InspectorBarItems.INSTANCE;
        // Decorates each item with BAR_STYLE. The composer and changed arguments are cast, so a
        // changed value that isn't an Integer fails.
        ComposeFunction4<Object, Object, Object, Object, Object> barStyle =
                (scope, content, composer, changed) -> BAR_STYLE.invoke(scope, content, (Composer) composer, (Integer) changed);
        // Ignores the scope and the flags and always returns the start arrangement.
        ComposableFunction3<Object, Object, Object, Object> rowArrangement = (scope, composer, changed) -> Arrangement.INSTANCE.getStart();
        // Returns no transition. Content calls this provider, and the exit provider below, only
        // when channelState is non-null.
        ComposableFunction3<Object, Object, Object, Object> noEnter = (scope, composer, changed) -> EnterTransition.Companion.getNone();
        ComposableFunction3<Object, Object, Object, Object> noExit = (scope, composer, changed) -> ExitTransition.Companion.getNone();
        // Calls the item as a two-argument function with the composer and 0, ignoring the scope
        // and changed; an item of any other type fails the cast.
        ComposeFunction4<Object, Object, Object, Object, Object> itemAsItIs =
                (scope, item, composer, changed) -> ((kotlin.jvm.functions.Function2<Object, Object, Object>) item).invoke(composer, 0);
        // Scope, layoutRule, backgroundStyle, contentStyle and titleText are null, so getState,
        // getIconProvider, getTintProvider and getLabelProvider return null. The items come from a
        // DockItemCollector over InspectorBarItems.INSTANCE.
        return new InspectorBarPanel(null, null, null, null, barStyle,
                new DockItemsHolder(new DockItemCollector(noItems)), rowArrangement, noEnter, noExit, itemAsItIs, null);
    }
}
