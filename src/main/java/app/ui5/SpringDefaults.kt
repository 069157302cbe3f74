/*
 * Shared spring spec, built once; SpringRunner's fallback for non-spring specs.
 */
package app.ui5

internal object SpringDefaults {
    val defaultSpring: k0.d0_2<x1.g_2> = M5.h_2.C(0.0f, 400.0f, x1.g_2(kotlin.jvm.internal.k_2.b(1, 1)), 1)
}
