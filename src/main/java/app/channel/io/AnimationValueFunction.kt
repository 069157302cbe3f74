/*
 * Picks a value for a transition segment through a three-argument callback. u casts its first two
 * arguments and hands them to selectSpec, which tests whether the segment runs from PreEnter to
 * Visible or from Visible to PostExit. With target 0, the enter case reads a value held under
 * visibilityState and the exit case reads one held under finalIntentHandle. Any other target
 * yields B_2.c for every segment.
 */
package app.channel.io

import kotlin.jvm.internal.Lambda

class AnimationValueFunction(
    val visibilityState: app.channel.io.C_2,
    val finalIntentHandle: app.channel.io.D_2,
    val target: Int,
) : Lambda<Any?>(3), Xc.d_2<Any?, Any?, Any?, Any?> {

    /**
     * The third argument is ignored, and both target arms make the same call because selectSpec
     * branches on target itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun u(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (target) {
            0 -> selectSpec(p1 as k0.n0_2<j0.v_2>, p2 as B0.m_2)
            else -> selectSpec(p1 as k0.n0_2<j0.v_2>, p2 as B0.m_2)
        }
    }

    fun selectSpec(segment: k0.n0_2<j0.v_2>, composer: B0.m_2): k0.B_2<*> {
        val postExit = j0.v_2.PostExit
        val visible = j0.v_2.Visible
        val preEnter = j0.v_2.PreEnter
        when (target) {
            0 -> {
                val composerImpl = composer as B0.D_2
                composerImpl.V(-57153604)
                val spec: k0.B_2<*>
                if (segment.a(preEnter, visible)) {
                    val fade = visibilityState.a.a
                    // Falls back to B_2.c when either the held value or its b field is null.
                    spec = if (fade != null) fade.b ?: app.channel.io.B_2.c else app.channel.io.B_2.c
                } else if (segment.a(visible, postExit)) {
                    val fade = finalIntentHandle.a.a
                    spec = if (fade != null) fade.b ?: app.channel.io.B_2.c else app.channel.io.B_2.c
                } else {
                    spec = app.channel.io.B_2.c
                }
                // Reached on every path of this branch after the V call above, so the two calls
                // stay paired whichever spec was chosen.
                composerImpl.q(false)
                return spec
            }
            else -> {
                val composerImpl = composer as B0.D_2
                composerImpl.V(-53984035)
                val spec: k0.d0_2<*>
                if (segment.a(preEnter, visible)) {
                    spec = app.channel.io.B_2.c
                } else if (segment.a(visible, postExit)) {
                    spec = app.channel.io.B_2.c
                } else {
                    spec = app.channel.io.B_2.c
                }
                composerImpl.q(false)
                return spec
            }
        }
    }
}
