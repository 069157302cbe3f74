/*
 * Dock component that lays out its items in one horizontal row. render casts the editor state to
 * DockChildScope and calls renderContent with 64 as change bits. renderContent computes change
 * bits for the state and this dock and, unless it may skip, builds a row node. The row's
 * arrangement comes from sizeProvider, and its density, font resolver and layout direction come
 * from composition locals. Inside the row it collects the items from itemsHolder and passes each
 * one, wrapped in a remembered composable, to layoutProvider together with the dock state.
 */
package app.editor.ui;

import app.lazy.ComposeContentLambda;
import scope.EditorContext2;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.modifier.Alignment;
import app.ui.modifier.LayoutModifierDefaults;
import androidx.compose.ui.Modifier;
import app.adapters.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import app.channel.io.ComponentHost;
import app.channel.io.ReplySender;
import app.compose.util.AppHelpers;
import app.fill.NoneFill;
import androidx.compose.runtime.Applier;
import app.ui.compose.ComposeRuntime;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposerHolder;
import app.ui.compose4.BoxDefaults;
import androidx.compose.foundation.layout.Arrangement;
import app.ui.compose4.RowKt;
import app.ui.compose4.RowScopeImpl;
import kotlin.jvm.internal.Intrinsics;
import app.ui.placement.PlacementSpec;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.node.ComposeNodeKt;
import app.ui.update.NodeUpdates;
import java.util.LinkedList;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.font.FontFamily;

public final class Dock extends ComponentBase {
    public static final ly.img.android.pesdk.ui.panels.y_2 defaults = new ly.img.android.pesdk.ui.panels.y_2(23, 0);
    public final DockChildScope dockState;
    public final ComposableFunction3 iconProvider;
    public final ComposableFunction3 tintProvider;
    public final ComposableFunction3 labelProvider;
    public final ComposeFunction4 colorProvider;
    public final DockItemsHolder itemsHolder;
    public final ComposableFunction3 sizeProvider;
    public final ComposeFunction4 layoutProvider;
    public final NoneFill modifierProvider;
    public static final ComposableLambda contentFactory = InspectorStyles.a;

    public Dock(DockChildScope dockState, ComposableFunction3 iconProvider, ComposableFunction3 tintProvider,
            ComposableFunction3 labelProvider, ComposeFunction4 colorProvider,
            DockItemsHolder itemsHolder, ComposableFunction3 sizeProvider, ComposeFunction4 layoutProvider,
            NoneFill modifierProvider) {
        this.dockState = dockState;
        this.iconProvider = iconProvider;
        this.tintProvider = tintProvider;
        this.labelProvider = labelProvider;
        this.colorProvider = colorProvider;
        this.itemsHolder = itemsHolder;
        this.sizeProvider = sizeProvider;
        this.layoutProvider = layoutProvider;
        this.modifierProvider = modifierProvider;
    }

    public final void renderContent(final DockChildScope state, ComponentHost host, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        ComposerHolder $composer = ComposerHolder.of(composer);
        int $dirty = $changed;
        $composer.W(-2054446751);
        if (($changed & 14) == 0) {
            $dirty |= ($composer.e(state) ? 4 : 2);
        }
        if (($changed & 896) == 0) {
            $dirty |= ($composer.e(this) ? 256 : 128);
        }
        // As in CanvasMenuComponent, render's 64 yields dirty 194 or 196, and only 194 (194 & 651
        // = 130) may skip the row, when x() also returns true.
        if (($dirty & 651) != 130 || !$composer.x()) {
            Modifier modifier = com.bumptech.glide.c_2.u(BoxDefaults.g(LayoutModifierDefaults.a),
                    com.bumptech.glide.c_2.B($composer));
            // The value sizeProvider gives for this state must be an Arrangement.Horizontal; it
            // becomes the horizontal arrangement of the row's measure policy.
            Arrangement.Horizontal size = (Arrangement.Horizontal) sizeProvider.u(state, $composer, $dirty & 14);
            $composer.V(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(size, Alignment.y0,
                    $composer);
            $composer.V(-1323940314);
            // Density, font family resolver and layout direction are read from composition locals
            // here and written onto the new node below.
            Density localDensity = $composer.k(CompositionLocalsKt.LOCAL_DENSITY);
            FontFamily.Resolver localFontFamilyResolver = $composer
                    .k(CompositionLocalsKt.LOCAL_FONT_FAMILY_RESOLVER);
            LayoutDirection localLayoutDirection = $composer.k(CompositionLocalsKt.LOCAL_LAYOUT_DIRECTION);
            kotlin.jvm.functions.Function0 factory = ComposeNodeKt.CONSTRUCTOR;
            Object materializerOf = androidx.compose.ui.layout.a_2.j(modifier);
            // If the composer's a field is not an Applier, invalidApplier is called, and the
            // following throw null raises a NullPointerException should that call return.
            if ($composer.a instanceof Applier) {
                $composer.Y();
                if (($composer.L)) {
                    $composer.l(factory);
                } else {
                    $composer.j0();
                }
                $composer.x = false;
                // The measure policy, density and font resolver are set on the node through their
                // ComposeNodeKt setters; the layout direction is applied in the NodeUpdates.update
                // call passed to invokeContent.
                ComposeRuntime.updateNode($composer, measurePolicy, ComposeNodeKt.SET_MEASURE_POLICY);
                ComposeRuntime.updateNode($composer, localDensity, ComposeNodeKt.SET_DENSITY);
                ComposeRuntime.updateNode($composer, localFontFamilyResolver,
                        ComposeNodeKt.SET_FONT_FAMILY_RESOLVER);
                PlacementSpec.invokeContent(0, materializerOf,
                        NodeUpdates.update($composer, localLayoutDirection, ComposeNodeKt.SET_LAYOUT_DIRECTION, $composer),
                        $composer, 2058660585);
                RowScopeImpl effect = RowScopeImpl.INSTANCE;
                $composer.V(162995666);
                // Each dock item is emitted through the layout provider inside the row.
                for (DockItem item : (LinkedList<DockItem>) ((DockItemCollector) itemsHolder.items).collect($composer)) {
                    Object content = AppHelpers.rememberComposableLambda($composer,
                            567650865, new ScreenContentLambda(effect, item, 6, 3));
                    // layoutProvider receives the dock state, the wrapped item, and the state's
                    // change bits ORed with the fixed 48.
                    layoutProvider.C(state, content, $composer, $dirty & 14 | 48);
                }

                ReplySender.closeGroups($composer, false, false, true, false);
                $composer.q(false);
            } else {
                ComposeRuntime.invalidApplier();
                throw null;
            }
        } else {
            $composer.P();
        }
        ComposerHolder.RestartScope restartScope = $composer.s();
        if (restartScope != null) {
            // When s() yields a restart scope, its d field gets a ComposeContentLambda holding the
            // original $changed, this dock, the state and the host.
            restartScope.d = new ComposeContentLambda($changed, 24, this, state, host);
        }
    }

    @Override
    public final ComposeFunction4 getColorProvider() {
        return colorProvider;
    }

    @Override
    public final ComposableFunction3 getTintProvider() {
        return this.tintProvider;
    }

    @Override
    public final ComposableFunction3 getLabelProvider() {
        return this.labelProvider;
    }

    @Override
    public final EditorContext2 getState() {
        return dockState;
    }

    @Override
    public final ComposableFunction3 getIconProvider() {
        return this.iconProvider;
    }

    @Override
    public final void render(EditorContext2 state, ComponentHost host, Composer composer) {
        // A state that is not a DockChildScope fails this cast with ClassCastException; 64 is
        // passed as the initial change bits.
        renderContent((DockChildScope) state, host, composer, 64);
    }

    @Override
    public final String toString() {
        // The modifierProvider's text comes first with no separator, followed by the fixed dock id
        // wrapped by EditorComponentId.describe.
        return modifierProvider + "Dock(id=" + EditorComponentId.describe("ly.img.component.dock") + ")";
    }

}
