/*
 * A suspendable two-argument block that calls owner.b(index, this) once and then completes with
 * Unit. label tracks progress: branch 0 sets label to 1 before the call, so a resume after
 * suspension lands in branch 1, which only checks the resumed value. Any other label throws.
 * invoke builds a fresh copy through create and starts it.
 */
package app.lazy

import app.lazy.G_2

class IndexSeekContinuation(
    @JvmField val owner: G_2,
    @JvmField val index: Int,
    completion: Pc.f_2?
) : Rc.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = Qc.a_2.COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                S5.l_2.M0(value)
                this.label = 1
                if (this.owner.b(this.index, this) === suspended) {
                    return suspended
                }
            }

            1 -> S5.l_2.M0(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Pc.f_2): Pc.f_2 {
        return IndexSeekContinuation(owner, index, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as app.coroutine2.G_2, completion as Pc.f_2) as IndexSeekContinuation).invokeSuspend(Unit)
    }
}
