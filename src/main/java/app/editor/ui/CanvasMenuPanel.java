/*
 * Draws the canvas menu as one horizontal row. render casts its scope to ValueScope and calls
 * Content, which builds a row layout node, collects the current items from itemsSource and hands
 * each one, wrapped in a remembered composable lambda, to exitStyle. The style functions are
 * stored at construction and returned by the ComponentBase getters under other names. Content
 * skips its body when the composer is skipping and neither the scope nor the panel changed, and it
 * leaves its arguments in a restart block.
 */
package app.editor.ui;

import app.lazy.ComposeContentLambda;
import app.adapters.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import app.channel.io.ChannelState;
import app.channel.io.ReplySender;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import app.compose.util.AppHelpers;
import scope.EditorContext2;
import app.fill.NoneFill;
import androidx.compose.runtime.Applier;
import app.ui.compose.ComposerHolder;
import app.ui.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.compose4.Arrangements;
import app.ui.compose4.RowKt;
import app.ui.compose4.RowScopeImpl;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.modifier.Alignment;
import app.ui.modifier.EmptyModifier;
import app.ui.node.ComposeNodeKt;
import app.ui.placement.PlacementSpec;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontFamily;
import app.ui.update.NodeUpdates;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedList;

public final class CanvasMenuPanel extends ComponentBase {
    public final DockItemsHolder itemsSource;
    public final NoneFill titleText;
    public final ComposableFunction3 layoutRule;
    public final ComposableFunction3 backgroundStyle;
    public final ComposableFunction3 contentStyle;
    public final ComposeFunction4 enterStyle;
    public final ComposeFunction4 exitStyle;
    public final ValueScope scope;

    public CanvasMenuPanel(ValueScope valueScope, ComposableFunction3 layoutRule, ComposableFunction3 backgroundStyle, ComposableFunction3 contentStyle, ComposeFunction4 enterStyle, DockItemsHolder itemsSource, ComposeFunction4 exitStyle, NoneFill titleText) {
        this.scope = valueScope;
        this.layoutRule = layoutRule;
        this.backgroundStyle = backgroundStyle;
        this.contentStyle = contentStyle;
        this.enterStyle = enterStyle;
        this.itemsSource = itemsSource;
        this.exitStyle = exitStyle;
        this.titleText = titleText;
    }

    @Override
    public final void render(EditorContext2 editorScope, app.channel.io.ComponentHost channelState, Composer composer) {
        // The cast fails with ClassCastException for any other scope type. Passing 64 leaves the
        // scope bits (mask 14) and the panel bits (mask 896) empty, so Content works out both
        // itself.
        Content((ValueScope) editorScope, channelState, composer, 64);
    }

    /**
     * The getters return fields under other names: getColorProvider gives enterStyle,
     * getTintProvider gives backgroundStyle, getLabelProvider gives contentStyle, getIconProvider
     * gives layoutRule and getState gives the scope.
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

    public final void Content(ValueScope valueScope, ChannelState channelState, Composer composer, final int changed) {
        int flags;
        Intrinsics.checkNotNullParameter(valueScope, "<this>");
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.startRestartGroup(-1416841247);
        // Each parameter has its own bit group in changed. When the caller left a group empty, 4
        // or 2 is recorded for a changed or unchanged scope, and 256 or 128 for a changed or
        // unchanged panel.
        if ((changed & 14) == 0) {
            flags = (composerImpl.changed(valueScope) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 896) == 0) {
            flags |= composerImpl.changed(this) ? 256 : 128;
        }
        // Content is skipped only when neither the scope nor this panel changed
        if ((flags & 651) != 130 || !composerImpl.isSkipping()) {
            // The vertical alignment is the fixed CANVAS_MENU_ROW and the arrangement is
            // Arrangements.DEFAULT; neither comes from the panel's style fields.
            androidx.compose.ui.Alignment.Vertical alignment = Alignment.CANVAS_MENU_ROW;
            composerImpl.startReplaceableGroup(693286680);
            androidx.compose.ui.Modifier companion = EmptyModifier.INSTANCE;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangements.DEFAULT, alignment, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            // Density, font resolver and layout direction are read from composition locals and
            // written into the node below, so the row follows the surrounding composition.
            Density density = composerImpl.consume(CompositionLocalsKt.LOCAL_DENSITY);
            FontFamily.Resolver fontFamilyResolver = composerImpl.consume(CompositionLocalsKt.LOCAL_FONT_FAMILY_RESOLVER);
            LayoutDirection layoutDirection = composerImpl.consume(CompositionLocalsKt.LOCAL_LAYOUT_DIRECTION);
            kotlin.jvm.functions.Function0 composeNodeFactory = ComposeNodeKt.CONSTRUCTOR;
            Object layoutBuilder = androidx.compose.ui.layout.a_2.j(companion);
            if (!(composerImpl.applier instanceof Applier)) {
                ComposeRuntime.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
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
            composerImpl.startReplaceableGroup(1061317333);
            DockItemsHolder itemsHolder = this.itemsSource;
            // Items are collected again on every pass that isn't skipped and handled in list
            // order, so an empty list leaves an empty row. Each item is wrapped in a RowItemLambda
            // bound to the row scope and remembered, which means exitStyle receives a composable
            // slot, not the raw item.
            for (CanvasMenuComponent entry : (LinkedList<CanvasMenuComponent>) ((DockItemCollector) itemsHolder.items).collect(composerImpl)) {
                Object itemLambda = AppHelpers.rememberComposableLambda(composerImpl, 192940209, new RowItemLambda(rowScope, entry, 6, 0));
                // Only the scope's change bits from flags are forwarded, combined with 48.
                this.exitStyle.invoke(valueScope, itemLambda, composerImpl, Integer.valueOf((flags & 14) | 48));
            }
            ReplySender.closeGroups(composerImpl, false, false, true, false);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // This runs on both the composed and the skipped path. If s() returns a scope, its block
        // keeps the original changed value, this panel, the scope and channelState.
        ComposerHolder.RestartScope cachedIcons = composerImpl.s();
        if (cachedIcons != null) {
            cachedIcons.block = new ComposeContentLambda(changed, 22, this, valueScope, channelState);
        }
    }

    @Override
    public final String toString() {
        // titleText is concatenated first, so its string, or the text null, comes before
        // CanvasMenu(id=...).
        return this.titleText + "CanvasMenu(id=" + EditorComponentId.describe("ly.img.component.canvasMenu") + ")";
    }
}
