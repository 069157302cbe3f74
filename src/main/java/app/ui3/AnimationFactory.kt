/*
 * Acts as an Int-to-Int function that halves its input in every mode. It also builds a pair of
 * transition specs whose timing values depend on a Boolean read from the scope. The companion
 * instances are passed into those specs as functions.
 */
package app.ui3

import androidx.camera.extensions.internal.sessionprocessor.e_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import Ff.c
import Gf.b

class AnimationFactory(private val mode: Int) : (Int) -> Int {

    override fun invoke(p: Int): Int = when (mode) {
        // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
        0 -> p / 2
        1 -> p / 2
        else -> p / 2
    }

    /**
     * scope.c() must yield a Boolean, or the cast throws ClassCastException. True builds 250-based
     * specs and chains halve into the first; false builds 100-based specs and chains slideEnter
     * into the second.
     */
    fun transition(scope: Ff.j_2): Ff.o_2 = if (scope.c() as Boolean) {
        val fadeIn = Gf.j_2.b(e_2.J0(250, 0, null, 6), 2).b(
            Gf.j_2.g(nf.l_2(22, halve), e_2.J0(250, 0, null, 6))
        )
        val fadeOut = Gf.j_2.c(e_2.J0(250, 0, null, 6), 2)
        Ff.o_2(fadeIn, fadeOut)
    } else {
        val fadeIn = Gf.j_2.b(e_2.J0(100, 100, null, 4), 2)
        val fadeOut = Gf.j_2.c(e_2.J0(100, 0, null, 6), 2).b(
            Gf.j_2.h(nf.l_2(24, slideEnter), e_2.J0(100, 0, null, 6))
        )
        Ff.o_2(fadeIn, fadeOut)
    }

    fun semantics(receiver: SemanticsPropertyReceiver) {
        // no-op
    }

    /**
     * These are shared instances used as (Int) -> Int; each returns p / 2.
     */
    companion object {
        val halve = AnimationFactory(0)
        val slideEnter = AnimationFactory(1)
        val slideExit = AnimationFactory(2)
        val clearSemantics = AnimationFactory(3)
    }
}
