/*
 * Base for dock items: render casts the scope to BaseDockScope and calls drawItem with flags 64,
 * and drawItem builds a layout from a modifier, a MeasurePolicy and the Density, LayoutDirection
 * and ViewConfiguration read via k, draws the item as a DockButton inside it, and stores a
 * ComposeContentLambda in the restart scope when one exists.
 */
package app.editor.ui;

import scope.EditorContext2;
import app.channel.io.ComponentHost;
import app.ui.compose.ComposerHolder;
import androidx.compose.runtime.Composer;

public abstract class DockItem extends EditorComponent {
    @Override
    public final void render(EditorContext2 editorContext2, ComponentHost itemScope, Composer composer) {
        drawItem((BaseDockScope) editorContext2, itemScope, composer, 64);
    }

    /**
     * drawItem casts this to DockButton and the scope to DockScope, so any other subclass throws
     * ClassCastException; the button gets the scope bits (flags & 0xe) plus this item's bits moved
     * from 0x380 down to 0x70, so flags 130 become 2 | 16 = 18.
     */
    public final void drawItem(BaseDockScope baseDockScope, ComponentHost itemScope, Composer composer, int i) {
        app.util3.N_2.m(baseDockScope, "<this>");
        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.W(2119939668);
        int flags;
        if ((i & 0xe) == 0) {
            flags = (composerImpl.e(baseDockScope) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        // This item's bits sit under mask 0x380: 256 when e(this) returns true, 128 otherwise.
        if ((i & 0x380) == 0) {
            flags |= composerImpl.e(this) ? 256 : 128;
        }
        // With render's 64, unchanged scope and item give 64 | 2 | 128 = 194, and 194 & 0x28b =
        // 130, so bit 0x40 is ignored and the body is skipped when x() is true.
        if ((flags & 0x28b) == 130 && composerImpl.x()) {
            composerImpl.P();
        } else {
            androidx.compose.ui.Modifier modifier = app.ui.compose4.n0_2.n(M0.l_2.a, 0.0F, 0.0F, 0.0F, 64, 7);
            composerImpl.V(733328855);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = app.ui.compose4.t_2.c(M0.a_2.a, false, composerImpl);
            composerImpl.V(-1323940314);
            androidx.compose.ui.unit.Density density = composerImpl.k(app.adapters.j0_2.e);
            androidx.compose.ui.unit.LayoutDirection direction = composerImpl.k(app.adapters.j0_2.k);
            androidx.compose.ui.platform.ViewConfiguration viewConfiguration = composerImpl.k(app.adapters.j0_2.p);
            kotlin.jvm.functions.Function0 nodeFactory = f1.l_2.b;
            Object materialized = androidx.compose.ui.layout.a_2.j(modifier);
            // If composerImpl.a is not an Applier, B0.E_2.C() runs and the method throws before
            // any layout work.
            if (!(composerImpl.a instanceof androidx.compose.runtime.Applier)) {
                B0.E_2.C();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.L) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.j0();
            }
            composerImpl.x = false;
            B0.E_2.M(composerImpl, measurePolicy, f1.l_2.e);
            B0.E_2.M(composerImpl, density, f1.l_2.d);
            B0.E_2.M(composerImpl, direction, f1.l_2.f);
            W.N_2.p(0, materialized, bc.F_2.g(composerImpl, viewConfiguration, f1.l_2.g, composerImpl), composerImpl, 2058660585);
            ((DockButton) this).drawDockButton((DockScope) baseDockScope, composerImpl, flags >> 3 & 0x70 | flags & 0xe);
            j0.q_2.x(composerImpl, false, true, false, false);
        }
        ComposerHolder.RestartScope restartScope = composerImpl.s();
        if (restartScope != null) {
            restartScope.d = new app.lazy.ComposeContentLambda(i, 25, this, baseDockScope, itemScope);
        }
    }
}
