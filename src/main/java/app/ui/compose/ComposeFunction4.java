package app.ui.compose;

import kotlin.jvm.functions.Function4;

/**
 * Binding (README, "The Compose binding"): a composable slot of four arguments (scope, value,
 * composer, changed) as Java files in compiled form declare it (`functions.ComposeFunction4`,
 * `Xc.e_2`, Kotlin typealiases of Function4 that Java can't see); C is its compiled invoke.
 */
public interface ComposeFunction4<P1, P2, P3, P4, R> extends Function4<P1, P2, P3, P4, R> {
    default R C(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }
}
