/*
 * Composable that emits one layout node, sized with overlayRadius, holding a close button and a
 * MediaDecoder2 indicator that gets the three colors and the visibility flag. The function follows
 * the Compose changed-flags protocol. It folds each parameter's change state into flags. When
 * nothing changed and the composer allows it, the body is skipped. Otherwise the node is emitted
 * with density, layout direction and view configuration read from composition locals. At the end
 * it stores a restart lambda with the same arguments, so the composer can run it again.
 */
package app.camera.ui;

import B0.E_2;

import app.util3.N_2;

import bc.F_2;

import app.adapters.j0_2;
import app.ui.compose.ComposerHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;

import app.ui.compose4.n0_2;

public abstract class CloseOverlay {
    public static final float overlayRadius = 64;

    public static final void CloseOverlay(
            boolean visible,
            long firstColor,
            long secondColor,
            long thirdColor,
            Function0 onCloseClick,
            Composer composer,
            int changed) {
        int flags;

        N_2.m(onCloseClick, "onCloseClick");

        ComposerHolder composerImpl = ComposerHolder.of(composer);
        composerImpl.W(-588411740);

        // Each parameter owns a 3-bit slot in changed: visible uses bits 1-3, firstColor 4-6,
        // secondColor 7-9, thirdColor 10-12 and onCloseClick 13-15. A zero slot means the caller
        // did not know the state, so the composer is asked and the slot is set to 4 (changed) or 2
        // (same).
        if ((changed & 14) == 0) {
            flags = changed | (composerImpl.f(visible) ? 4 : 2);
        } else {
            flags = changed;
        }

        if ((changed & 112) == 0) {
            flags |= composerImpl.d(firstColor) ? 0x20 : 0x10;
        }

        if ((changed & 896) == 0) {
            flags |= composerImpl.d(secondColor) ? 0x100 : 0x80;
        }

        if ((changed & 7168) == 0) {
            flags |= composerImpl.d(thirdColor) ? 0x800 : 0x400;
        }

        if ((changed & 57344) == 0) {
            flags |= composerImpl.g(onCloseClick) ? 0x4000 : 0x2000;
        }

        // Worked value: all five slots at 2 gives 2+16+128+1024+8192 = 9362. Only then, and only
        // if x() agrees, is the body skipped.
        if ((46811 & flags) != 9362 || !composerImpl.x()) {
            Modifier modifier = n0_2.h(n0_2.g(M0.l_2.a), overlayRadius);
            composerImpl.V(733328855);
            MeasurePolicy measurePolicy =
                    app.ui.compose4.t_2.c(M0.a_2.a, false, composerImpl);
            composerImpl.V(-1323940314);
            // Read from composition locals so that the new node gets the current density, layout
            // direction and view configuration.
            Density density = (Density) composerImpl.k(j0_2.e);
            LayoutDirection layoutDirection = (LayoutDirection) composerImpl.k(j0_2.k);
            ViewConfiguration configuration = (ViewConfiguration) composerImpl.k(j0_2.p);
            f1.m_2.k0.getClass();
            Function0<ComposeUiNode> constructor =
                    f1.l_2.b;
            Object content =
                    androidx.compose.ui.layout.a_2.j(modifier);
            // A node can only be emitted through an Applier; otherwise this branch calls E_2.C()
            // and throws.
            if (!(composerImpl.a instanceof androidx.compose.runtime.Applier)) {
                E_2.C();
                throw null;
            }
            composerImpl.Y();
            if (composerImpl.L) {
                composerImpl.l(constructor);
            } else {
                composerImpl.j0();
            }
            composerImpl.x = false;
            // The measure policy, density and layout direction are written into the node before
            // its content runs, each paired with its key from f1.l_2.
            E_2.M(
                    composerImpl, measurePolicy, f1.l_2.e);
            E_2.M(
                    composerImpl, density, f1.l_2.d);
            E_2.M(
                    composerImpl, layoutDirection, f1.l_2.f);
            W.N_2.p(0, content, F_2.g(composerImpl, configuration, f1.l_2.g, composerImpl), composerImpl, 2058660585);

            Modifier closeModifier =
                    o0.BoxChildNamesKt.m_2(M0.a_2.d, false);
            // (flags >> 12 & 14) moves onCloseClick's slot from bits 13-15 down to bits 1-3, the
            // callee's first slot; 196608 is ORed in as a fixed value.
            s8.r_2.f(
                    onCloseClick,
                    com.bumptech.glide.e_2.N(closeModifier, 12, 0, 0, 0, 14),
                    false,
                    null,
                    null,
                    CloseButtonLocal.value,
                    composerImpl,
                    (flags >> 12 & 14) | 196608,
                    28);

            Modifier indicatorModifier =
                    o0.BoxChildNamesKt.m_2(M0.a_2.e, false);

            // Remaps flags to the callee's parameter order: firstColor and secondColor keep bits
            // 4-9, visible shifts by 9 from bits 1-3 to bits 10-12, and thirdColor shifts by 3
            // from bits 10-12 to bits 13-15.
            util.threadlocal.MediaDecoder2.Content(
                    indicatorModifier,
                    firstColor,
                    secondColor,
                    visible,
                    thirdColor,
                    composerImpl,
                    (flags & 0b1110000) |
                    (flags & 0b1110000000) |
                    ((flags << 9) & 0b1110000000000) |
                    ((flags << 3) & 0b1110000000000000));

            j0.q_2.x(composerImpl, false, true, false, false);

        } else {
            // Skip branch, taken only when every slot reads unchanged and x() allowed skipping.
            composerImpl.P();
        }

        // If a restart scope is returned, a DelegatingContentLambda holding the original arguments
        // and changed is stored in it, so this function can be rerun by itself.
        ComposerHolder.RestartScope scope = composerImpl.s();
        if (scope != null) {
            DelegatingContentLambda updateScope =
                    new DelegatingContentLambda(visible, firstColor, secondColor, thirdColor, onCloseClick, changed);
            scope.d = updateScope;
        }
    }

}
