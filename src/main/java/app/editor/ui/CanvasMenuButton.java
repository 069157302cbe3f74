package app.editor.ui;

import app.ui.compose5.ActionDispatcher;
import buttons.ButtonImpl;
import kotlin.jvm.functions.Function0;
import scope.EditorContext2;
import app.fill.NoneFill;

/**
 * Canvas-menu button holding its providers and content slots. drawContent draws it through
 * ButtonImpl, with the enabled value taken from enabledProvider.
 */
public final class CanvasMenuButton extends CanvasMenuComponent {
    public final String id;
    public final CanvasMenuScope scope;
    public final Xc.d_2 iconProvider;
    public final Xc.d_2 tintProvider;
    public final Xc.d_2 labelProvider;
    public final Xc.e_2 colorProvider;
    public final Xc.b_2 clickHandler;
    public final Xc.d_2 leadingContent;
    public final Xc.d_2 trailingContent;
    public final Xc.d_2 enabledProvider;
    public final NoneFill noneFill;

    public CanvasMenuButton(String id, CanvasMenuScope canvasMenuScope, Xc.d_2 iconProvider, Xc.d_2 tintProvider, Xc.d_2 labelProvider, Xc.e_2 colorProvider, Xc.b_2 clickHandler, Xc.d_2 leadingContent, Xc.d_2 trailingContent, Xc.d_2 enabledProvider, NoneFill noneFill) {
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
    public final Xc.e_2 getColorProvider() {
        return this.colorProvider;
    }

    @Override
    public final Xc.d_2 getTintProvider() {
        return this.tintProvider;
    }

    @Override
    public final Xc.d_2 getLabelProvider() {
        return this.labelProvider;
    }

    @Override
    public final EditorContext2 getState() {
        return this.scope;
    }

    @Override
    public final Xc.d_2 getIconProvider() {
        return this.iconProvider;
    }

    @Override
    public final void drawContent(CanvasMenuScopeBase canvasMenuScopeBase, B0.m_2 composer, int i) {
        // The cast expects a CanvasMenuScope; any other CanvasMenuScopeBase throws
        // ClassCastException here.
        drawButton((CanvasMenuScope) canvasMenuScopeBase, composer, i);
    }

    public final void drawButton(CanvasMenuScope canvasMenuScope, B0.m_2 composer, int i) {
        app.util3.N_2.m(canvasMenuScope, "<this>");
        B0.D_2 composerImpl = (B0.D_2) composer;
        composerImpl.W(99290529);
        int flags;
        // Bits 0xe carry the scope's state and bits 0x70 carry this button's. Each is filled only
        // when the caller left it zero: 4 or 2 for the scope, 32 or 16 for the button.
        if ((i & 0xe) == 0) {
            flags = (composerImpl.e(canvasMenuScope) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x70) == 0) {
            flags |= composerImpl.e(this) ? 32 : 16;
        }
        // Skip when neither the scope nor this button changed.
        if ((flags & 0x5b) == 18 && composerImpl.x()) {
            composerImpl.P();
        } else {
            // Only the scope bits reach enabledProvider. It is called on every non-skipped pass,
            // so it cannot be null.
            Integer scopeFlags = flags & 0xe;
            boolean enabled = (Boolean) enabledProvider.u(canvasMenuScope, composerImpl, scopeFlags);
            Xc.d_2 leading = this.leadingContent;
            // A null leading or trailing provider leaves that slot null. The last slot argument is
            // 0 for leading and 1 for trailing.
            I0.c_2 leadingLambda = leading != null ? Y0.c_2.u(composerImpl, 77649781, new CanvasMenuButtonSlot(leading, canvasMenuScope, flags, 0)) : null;
            Xc.d_2 trailing = this.trailingContent;
            I0.c_2 trailingLambda = trailing != null ? Y0.c_2.u(composerImpl, 1925950792, new CanvasMenuButtonSlot(trailing, canvasMenuScope, flags, 1)) : null;
            float f = 0;
            o0.d0_2 insets = new o0.d0_2(f, f, f, f);
            composerImpl.V(511388516);
            boolean invalid = composerImpl.e(this) | composerImpl.e(canvasMenuScope);
            Object onClick = composerImpl.A();
            // The click action is rebuilt when e reports this button or the scope, or when A()
            // yields B0.l_2.a. Otherwise the earlier object is reused.
            if (invalid || onClick == B0.l_2.a) {
                onClick = new ActionDispatcher(6, this, canvasMenuScope);
                composerImpl.h0(onClick);
            }
            composerImpl.q(false);
            ButtonImpl.draw((Function0) onClick, null, leadingLambda, trailingLambda, enabled, insets, composerImpl, 196608, 2);
        }
        B0.x0 restartScope = composerImpl.s();
        if (restartScope != null) {
            // The lambda captures the caller's original i, not the derived flags.
            restartScope.d = new o0.w_2(this, canvasMenuScope, i, 29);
        }
    }

    @Override
    public final String toString() {
        // A null noneFill prints as "null" in front of the text.
        return this.noneFill + "CanvasMenu.Button(id=" + EditorComponentId.describe(this.id) + ")";
    }
}
