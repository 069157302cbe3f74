/*
 * A suspendable block that calls owner.d(offset, this) once and completes with Unit. label is set
 * to 1 before the call because the call may suspend and resume this same object, which then only
 * checks the resumed value. Any other label throws. invoke starts a fresh copy built by create.
 */
package app.lazy

import app.lazy.G_2

class SeekContinuation(
    @JvmField val owner: G_2,
    @JvmField val offset: Float,
    completion: Pc.f_2?
) : Rc.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = Qc.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                S5.l_2.M0(value)
                label = 1
                if (owner.d(offset, this) === suspended) {
                    return suspended
                }
            }

            1 -> S5.l_2.M0(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Pc.f_2): Pc.f_2 {
        return SeekContinuation(owner, offset, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as app.coroutine2.G_2, completion as Pc.f_2) as SeekContinuation).invokeSuspend(Unit)
    }
}
