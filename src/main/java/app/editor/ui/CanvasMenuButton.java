/*
 * Canvas-menu button that keeps its id, scope, providers, click handler and fill in final fields
 * and draws itself as a Compose button. renderContent and content forward to drawButton, which
 * reads enabledProvider, wraps the optional leading and trailing content in slot lambdas, keeps or
 * rebuilds an ActionDispatcher click action and passes them to ButtonImpl.draw.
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

public final class CanvasMenuButton extends CanvasMenuComponent {
    public final String id;
    public final CanvasMenuScope scope;
    public final ComposableFunction3 iconProvider;
    public final ComposableFunction3 tintProvider;
    public final ComposableFunction3 labelProvider;
    public final ComposeFunction4 colorProvider;
    public final Function1 clickHandler;
    public final ComposableFunction3 leadingContent;
    public final ComposableFunction3 trailingContent;
    /**
     * drawButton casts this provider's result to Boolean, so it must return one.
     */
    public final ComposableFunction3 enabledProvider;
    public final NoneFill noneFill;

    public CanvasMenuButton(String id, CanvasMenuScope canvasMenuScope, ComposableFunction3 iconProvider, ComposableFunction3 tintProvider, ComposableFunction3 labelProvider, ComposeFunction4 colorProvider, Function1 clickHandler, ComposableFunction3 leadingContent, ComposableFunction3 trailingContent, ComposableFunction3 enabledProvider, NoneFill noneFill) {
        this.id = id;
        this.scope = canvasMenuScope;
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

    @Override
    public final void renderContent(CanvasMenuScopeBase canvasMenuScopeBase, Composer composer, int i) {
        // The cast means renderContent must be given a CanvasMenuScope; any other
        // CanvasMenuScopeBase throws ClassCastException.
        drawButton((CanvasMenuScope) canvasMenuScopeBase, composer, i);
    }

    public final void drawButton(CanvasMenuScope canvasMenuScope, Composer composer, int i) {
        app.util3.N_2.m(canvasMenuScope, "<this>");
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.W(99290529);
        int flags;
        // Bits under mask 0xe describe the scope: when the caller left them 0 they become 4 if
        // e(scope) returns true and 2 otherwise.
        if ((i & 0xe) == 0) {
            flags = (composerImpl.e(canvasMenuScope) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // Bits under mask 0x70 do the same for this button, with 32 for true and 16 for false.
        if ((i & 0x70) == 0) {
            flags |= composerImpl.e(this) ? 32 : 16;
        }
        // Skip when neither the scope nor this button changed.
        if ((flags & 0x5b) == 18 && composerImpl.x()) {
            // Example: i = 0 with e false for both gives 2 | 16 = 18, and 18 & 0x5b is 18, so if
            // x() is also true only P() runs and nothing is drawn.
            composerImpl.P();
        } else {
            Integer scopeFlags = flags & 0xe;
            boolean enabled = (Boolean) enabledProvider.u(canvasMenuScope, composerImpl, scopeFlags);
            ComposableFunction3 leading = this.leadingContent;
            // A null leading or trailing provider leaves its slot lambda null; otherwise it is
            // wrapped with the scope and flags, tagged 0 for leading and 1 for trailing.
            kotlin.jvm.functions.Function2 leadingLambda = leading != null ? Y0.c_2.u(composerImpl, 77649781, new CanvasMenuButtonSlot(leading, canvasMenuScope, flags, 0)) : null;
            ComposableFunction3 trailing = this.trailingContent;
            kotlin.jvm.functions.Function2 trailingLambda = trailing != null ? Y0.c_2.u(composerImpl, 1925950792, new CanvasMenuButtonSlot(trailing, canvasMenuScope, flags, 1)) : null;
            float inset = 0;
            // All four values given to d0_2 are 0.
            androidx.compose.foundation.layout.PaddingValues insets = app.ui.compose4.PaddingValuesKt.d0_2(inset, inset, inset, inset);
            composerImpl.V(511388516);
            // The click action refers to this button and the scope, so a new ActionDispatcher
            // (variant 6) is built and passed to h0 when e returns true for either of them or A()
            // returned EmptySlot.a; otherwise the object from A() is reused.
            boolean invalid = composerImpl.e(this) | composerImpl.e(canvasMenuScope);
            Object onClick = composerImpl.A();
            if (invalid || onClick == EmptySlot.a) {
                onClick = new ActionDispatcher(6, this, canvasMenuScope);
                composerImpl.h0(onClick);
            }
            composerImpl.q(false);
            ButtonImpl.draw((Function0) onClick, null, leadingLambda, trailingLambda, enabled, insets, composerImpl, 196608, 2);
        }
        // When s() returns a restart scope, its d field gets an o0.w_2 holding this button, the
        // scope and the original i rather than the computed flags.
        ComposerHolder.RestartScope restartScope = composerImpl.s();
        if (restartScope != null) {
            restartScope.d = new o0.w_2(this, canvasMenuScope, i, 29);
        }
    }

    @Override
    public final String toString() {
        // The fill's string form comes first, then the id as EditorComponentId.describe renders
        // it.
        return this.noneFill + "CanvasMenu.Button(id=" + EditorComponentId.describe(this.id) + ")";
    }

    /** drawButton under the name that the merged restart lambda (app.ui.compose4.ContentLambda) calls it by. */
    public final void content(CanvasMenuScope canvasMenuScope, Composer composer, int i) {
        drawButton(canvasMenuScope, composer, i);
    }

    /** The click handler under the name that its click action (ActionDispatcher) reads it by. */
    public final Function1 getOnClick() {
        return this.clickHandler;
    }
}
