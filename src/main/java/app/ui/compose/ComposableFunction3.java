package app.ui.compose;

import kotlin.jvm.functions.Function3;

/**
 * Binding (README, "The Compose binding"): a composable slot of three arguments (scope, composer,
 * changed) as Java files in compiled form declare it (`functions.ComposableFunction3`, `Xc.d_2`,
 * Kotlin typealiases of Function3 that Java can't see); u is its compiled invoke.
 */
public interface ComposableFunction3<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    default R u(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }
}
