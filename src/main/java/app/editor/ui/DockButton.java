package app.editor.ui;

import app.ui.compose5.ActionDispatcher;
import buttons.ButtonImpl;
import kotlin.jvm.functions.Function0;
import scope.EditorContext2;
import app.fill.NoneFill;

/**
 * Dock counterpart of CanvasMenuButton with the same fields. It differs in the modifier passed to
 * ButtonImpl.draw and the ActionDispatcher selector.
 */
public final class DockButton extends DockItem {
    public static final ly.img.android.pesdk.ui.panels.r_2 Companion = new ly.img.android.pesdk.ui.panels.r_2(23, 0);
    public final String id;
    public final DockScope scope;
    public final Xc.d_2 iconProvider;
    public final Xc.d_2 tintProvider;
    public final Xc.d_2 labelProvider;
    public final Xc.e_2 colorProvider;
    public final Xc.b_2 clickHandler;
    public final Xc.d_2 leadingContent;
    public final Xc.d_2 trailingContent;
    public final Xc.d_2 enabledProvider;
    public final NoneFill noneFill;

    public DockButton(String id, DockScope dockScope, Xc.d_2 iconProvider, Xc.d_2 tintProvider, Xc.d_2 labelProvider, Xc.e_2 colorProvider, Xc.b_2 clickHandler, Xc.d_2 leadingContent, Xc.d_2 trailingContent, Xc.d_2 enabledProvider, NoneFill noneFill) {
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

    /**
     * Reached from DockItem.drawItem, which moves its item bits from 0x380 down to 0x70 before
     * calling.
     */
    public final void drawDockButton(DockScope dockScope, B0.m_2 composer, int i) {
        app.util3.N_2.m(dockScope, "<this>");
        B0.D_2 composerImpl = (B0.D_2) composer;
        composerImpl.W(-395536607);
        int flags;
        // Same layout as the canvas button: scope in 0xe, this button in 0x70. Mask 0x5b keeps
        // bits 0, 1, 3, 4 and 6, and 18 is 2|16.
        if ((i & 0xe) == 0) {
            flags = (composerImpl.e(dockScope) ? 4 : 2) | i;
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
            M0.l_2 modifierBase = M0.l_2.a;
            float f = 64;
            M0.o_2 modifier = o0.n0_2.h(o0.n0_2.p(modifierBase, f, 0.0F, 2), f);
            Integer scopeFlags = flags & 0xe;
            boolean enabled = (Boolean) enabledProvider.u(dockScope, composerImpl, scopeFlags);
            Xc.d_2 leading = this.leadingContent;
            I0.c_2 leadingLambda = leading != null ? Y0.c_2.u(composerImpl, 960402580, new DockButtonSlot(leading, dockScope, flags, 0)) : null;
            Xc.d_2 trailing = this.trailingContent;
            I0.c_2 trailingLambda = trailing != null ? Y0.c_2.u(composerImpl, 1630883559, new DockButtonSlot(trailing, dockScope, flags, 1)) : null;
            composerImpl.V(511388516);
            boolean invalid = composerImpl.e(this) | composerImpl.e(dockScope);
            Object onClick = composerImpl.A();
            // Rebuilt when e reports this button or dockScope, or when A() yields B0.l_2.a.
            // Otherwise the previous action object is reused.
            if (invalid || onClick == B0.l_2.a) {
                onClick = new ActionDispatcher(7, this, dockScope);
                composerImpl.h0(onClick);
            }
            composerImpl.q(false);
            ButtonImpl.draw((Function0) onClick, modifier, leadingLambda, trailingLambda, enabled, null, composerImpl, 48, 32);
        }
        B0.x0 restartScope = composerImpl.s();
        if (restartScope != null) {
            // The lambda captures the caller's original i, not the derived flags.
            restartScope.d = new DockRestartLambda(this, dockScope, i, 2);
        }
    }

    @Override
    public final String toString() {
        // A null noneFill prints as "null" in front of the text.
        return this.noneFill + "Dock.Button(id=" + EditorComponentId.describe(this.id) + ")";
    }
}
