package app.editor.ui;

import scope.EditorContext2;
import functions.ComposableFunction3;
import functions.ComposeFunction4;
import composable.LayoutBuilder;
import modifier.Alignment;
import modifier.LayoutModifierDefaults;
import modifier.Modifier2;
import app.adapters.CompositionLocals;
import app.adapters.LayoutDirection;
import app.channel.io.ComponentHost;
import app.channel.io.ReplySender;
import app.compose.util.AppHelpers;
import app.fill.NoneFill;
import app.lazy.ComposeContentLambda;
import app.tasks.EnumHelpers;
import app.ui.compose.Applier;
import app.ui.compose.ComposeRuntime;
import app.ui.compose.Composer;
import app.ui.compose.ComposerImpl;
import app.ui.compose.UpdateScope;
import app.ui.compose4.BoxDefaults;
import app.ui.compose4.HorizontalArrangement;
import app.ui.compose4.RowContentScope;
import app.ui.compose4.RowPolicies;
import app.util3.Intrinsics;
import layout.FloatFormatter;
import measure.BoxMeasurePolicy;
import node.ComposeNodeFactory;
import node.ComposeNodeKt;
import node.NodeComposable;
import java.util.LinkedList;
import unit.Density;
import unit.FontFamilyResolver;

/**
 * Lays out the collected dock items in one row. Each item is wrapped by layoutProvider.
 */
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
    public static final LayoutBuilder contentFactory = InspectorStyles.a;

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

    /**
     * Bits 14 hold state's change flags and bits 896 hold this. A slot the caller left at zero is
     * filled from $composer.e: 4 or 256 if it reports true, 2 or 128 if false.
     */
    public final void renderContent(final DockChildScope state, ComponentHost host, Composer composer, int $changed) {
        Intrinsics.m(state, "<this>");
        ComposerImpl $composer = (ComposerImpl) composer;
        int $dirty = $changed;
        $composer.W(-2054446751);
        if (($changed & 14) == 0) {
            $dirty |= ($composer.e(state) ? 4 : 2);
        }
        if (($changed & 896) == 0) {
            $dirty |= ($composer.e(this) ? 256 : 128);
        }
        // Skips the body only when both slots read unchanged: 2 + 128 = 130 under mask 651. Any
        // other combination emits the row again.
        if (($dirty & 651) != 130 || !$composer.x()) {
            Modifier2 modifier = com.bumptech.glide.c_2.u(BoxDefaults.g(LayoutModifierDefaults.a),
                    com.bumptech.glide.c_2.B($composer));
            // sizeProvider must return a HorizontalArrangement, which RowPolicies.a turns into the
            // row's measure policy. Any other type fails the cast.
            HorizontalArrangement size = (HorizontalArrangement) sizeProvider.u(state, $composer, $dirty & 14);
            $composer.V(693286680);
            BoxMeasurePolicy measurePolicy = RowPolicies.a(size, Alignment.y0,
                    $composer);
            $composer.V(-1323940314);
            Density localDensity = (Density) ($composer.k(CompositionLocals.e));
            FontFamilyResolver localFontFamilyResolver = (FontFamilyResolver) ($composer
                    .k(CompositionLocals.k));
            LayoutDirection localLayoutDirection = (LayoutDirection) ($composer.k(CompositionLocals.p));
            NodeComposable.k0.getClass();
            ComposeNodeFactory factory = ComposeNodeKt.b;
            LayoutBuilder materializerOf = androidx.compose.ui.layout.a_2.j(modifier);
            // If the applier is of another type, ComposeRuntime.C runs and the method throws, so
            // no row is emitted.
            if ($composer.a instanceof Applier) {
                $composer.Y();
                if (($composer.L)) {
                    $composer.l(factory);
                } else {
                    $composer.j0();
                }
                $composer.x = false;
                ComposeRuntime.M($composer, measurePolicy, ComposeNodeKt.e);
                ComposeRuntime.M($composer, localDensity, ComposeNodeKt.d);
                ComposeRuntime.M($composer, localFontFamilyResolver,
                        ComposeNodeKt.f);
                EnumHelpers.p(0, materializerOf,
                        FloatFormatter.g($composer, localLayoutDirection, ComposeNodeKt.g, $composer),
                        $composer, 2058660585);
                RowContentScope effect = RowContentScope.a;
                $composer.V(162995666);
                // Each dock item is emitted through the layout provider inside the row.
                for (DockItem item : (LinkedList<DockItem>) ((DockItemCollector) itemsHolder.items).collect($composer)) {
                    // items must be a DockItemCollector whose collect returns a LinkedList. That
                    // list's order becomes the order of items in the row.
                    LayoutBuilder content = AppHelpers.rememberComposableLambda($composer,
                            567650865, new ScreenContentLambda(effect, item, 6, 3));
                    // Only state's flags (bits 14) come from $dirty. The content slot always gets
                    // the constant 48.
                    layoutProvider.C(state, content, $composer, $dirty & 14 | 48);
                }

                ReplySender.x($composer, false, false, true, false);
                $composer.q(false);
            } else {
                ComposeRuntime.C();
                throw null;
            }
        } else {
            $composer.P();
        }
        // When an update scope exists, it keeps a lambda built with the original $changed so this
        // call can run again.
        UpdateScope w = $composer.s();
        if (w != null) {
            ComposeContentLambda composebletblock = new ComposeContentLambda($changed, 24, this, state, host);
            w.d = composebletblock;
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
        // 64 sets no bit in 14 or 896, so renderContent asks the composer about both state and
        // this. state must be a DockChildScope.
        renderContent((DockChildScope) state, host, composer, 64);
    }

    @Override
    public final String toString() {
        // modifierProvider's text comes first, and null prints "null". The id is then nested, e.g.
        // "Dock(id=EditorComponentId(id=ly.img.component.dock))".
        return modifierProvider + "Dock(id=" + EditorComponentId.describe("ly.img.component.dock") + ")";
    }

}
