/*
 * Dock button that keeps its id, dock scope, providers, click handler and fill in final fields;
 * DockItem.drawItem calls drawDockButton inside its layout. drawDockButton reads enabledProvider,
 * wraps the optional leading and trailing content in DockButtonSlot lambdas, keeps or rebuilds an
 * ActionDispatcher click action and passes them to ButtonImpl.draw with a modifier built from 64,
 * then stores a DockRestartLambda in the restart scope if there is one.
 */
package app.editor.ui;

import app.ui.compose5.ActionDispatcher;
import buttons.ButtonImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import app.ui.compose.ComposableFunction3;
import app.ui.compose.ComposeFunction4;
import app.ui.compose.ComposerHolder;
import app.ui.compose.EmptySlot;
import scope.EditorContext2;
import app.fill.NoneFill;

public final class DockButton extends DockItem {
    /**
     * DockComposables uses this shared instance as the factory, calling h() and n(...) on it to
     * build each dock button.
     */
    public static final ly.img.android.pesdk.ui.panels.r_2 Companion = new ly.img.android.pesdk.ui.panels.r_2(23, 0);
    public final String id;
    public final DockScope scope;
    public final ComposableFunction3 iconProvider;
    public final ComposableFunction3 tintProvider;
    public final ComposableFunction3 labelProvider;
    public final ComposeFunction4 colorProvider;
    public final Function1 clickHandler;
    public final ComposableFunction3 leadingContent;
    public final ComposableFunction3 trailingContent;
    public final ComposableFunction3 enabledProvider;
    public final NoneFill noneFill;

    public DockButton(String id, DockScope dockScope, ComposableFunction3 iconProvider, ComposableFunction3 tintProvider, ComposableFunction3 labelProvider, ComposeFunction4 colorProvider, Function1 clickHandler, ComposableFunction3 leadingContent, ComposableFunction3 trailingContent, ComposableFunction3 enabledProvider, NoneFill noneFill) {
        this.id = id;
        this.scope = dockScope;
        this.iconProvider = iconProvider;
        this.tintProvider = tintProvider;
        this.labelProvider = labelProvider;
        this.colorProvider = colorProvider;
        this.clickHandler = clickHandler;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.enabledProvider = enabledProvider;
        this.noneFill = noneFill;
    }

    @Override
    public final ComposeFunction4 getColorProvider() {
        return this.colorProvider;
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
        return this.scope;
    }

    @Override
    public final ComposableFunction3 getIconProvider() {
        return this.iconProvider;
    }

    public final void drawDockButton(DockScope dockScope, Composer composer, int i) {
        app.util3.N_2.m(dockScope, "<this>");
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.W(-395536607);
        int flags;
        // Mask 0xe holds the scope bits: left 0 by the caller, they become 4 when e(dockScope)
        // returns true and 2 otherwise.
        if ((i & 0xe) == 0) {
            flags = (composerImpl.e(dockScope) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // Mask 0x70 holds this button's bits, 32 for true and 16 for false.
        if ((i & 0x70) == 0) {
            flags |= composerImpl.e(this) ? 32 : 16;
        }
        // Skip when neither the scope nor this button changed.
        if ((flags & 0x5b) == 18 && composerImpl.x()) {
            // Example: i = 0 with e false for both yields flags 18; 18 & 0x5b = 18, so when x() is
            // true only P() runs.
            composerImpl.P();
        } else {
            androidx.compose.ui.Modifier modifierBase = M0.l_2.a;
            float f = 64;
            // The modifier starts from M0.l_2.a and passes 64 through n0_2.p and then n0_2.h; the
            // canvas-menu button passes no modifier at all.
            androidx.compose.ui.Modifier modifier = app.ui.compose4.n0_2.h(app.ui.compose4.n0_2.p(modifierBase, f, 0.0F, 2), f);
            Integer scopeFlags = flags & 0xe;
            // The cast to Boolean requires enabledProvider to return one.
            boolean enabled = (Boolean) enabledProvider.u(dockScope, composerImpl, scopeFlags);
            ComposableFunction3 leading = this.leadingContent;
            // Null leading or trailing content leaves the slot null; otherwise it is wrapped with
            // the scope and flags, tagged 0 and 1.
            kotlin.jvm.functions.Function2 leadingLambda = leading != null ? Y0.c_2.u(composerImpl, 960402580, new DockButtonSlot(leading, dockScope, flags, 0)) : null;
            ComposableFunction3 trailing = this.trailingContent;
            kotlin.jvm.functions.Function2 trailingLambda = trailing != null ? Y0.c_2.u(composerImpl, 1630883559, new DockButtonSlot(trailing, dockScope, flags, 1)) : null;
            composerImpl.V(511388516);
            // A new ActionDispatcher (variant 7) replaces the object from A() only when e returns
            // true for this button or the scope, or A() returned EmptySlot.a.
            boolean invalid = composerImpl.e(this) | composerImpl.e(dockScope);
            Object onClick = composerImpl.A();
            if (invalid || onClick == EmptySlot.a) {
                onClick = new ActionDispatcher(7, this, dockScope);
                composerImpl.h0(onClick);
            }
            composerImpl.q(false);
            // Here the padding argument is null, where the canvas-menu button passes its zero
            // insets.
            ButtonImpl.draw((Function0) onClick, modifier, leadingLambda, trailingLambda, enabled, null, composerImpl, 48, 32);
        }
        ComposerHolder.RestartScope restartScope = composerImpl.s();
        if (restartScope != null) {
            // DockRestartLambda receives the original i, not the computed flags, with variant 2.
            restartScope.d = new DockRestartLambda(this, dockScope, i, 2);
        }
    }

    @Override
    public final String toString() {
        // Same format as the canvas-menu button, with a Dock.Button tag after the fill's string
        // form.
        return this.noneFill + "Dock.Button(id=" + EditorComponentId.describe(this.id) + ")";
    }

    /** The click handler under the name that its click action (ActionDispatcher) reads it by. */
    public final Function1 getOnClick() {
        return this.clickHandler;
    }
}
