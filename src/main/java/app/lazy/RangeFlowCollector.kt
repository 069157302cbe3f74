/*
 * A suspendable block that wraps an ItemRangeCalculator in B0.E_2.N and passes the result's d a
 * j0.g_2 collector built on store. label is set to 1 before that call because the call may suspend
 * and later resume this same object. Resuming in state 1 only checks the result and finishes with
 * Unit. create and invoke start a fresh copy with the same providers and store.
 */
package app.lazy

import B0.k0_2

class RangeFlowCollector(
    @JvmField val startProvider: () -> Int,
    @JvmField val sizeProvider: () -> Int,
    @JvmField val paddingProvider: () -> Int,
    @JvmField val store: k0_2,
    continuation: Pc.f_2?
) : Rc.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: Pc.f_2): Pc.f_2 = RangeFlowCollector(startProvider, sizeProvider, paddingProvider, store, continuation)

    override fun invoke(scope: Any?, continuation: Any?): Any? = (create(scope as app.coroutine2.G_2, continuation as Pc.f_2) as RangeFlowCollector).invokeSuspend(Unit)

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = Qc.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                S5.l_2.M0(value)
                val rangeFlow = B0.E_2.N(ItemRangeCalculator(startProvider, sizeProvider, paddingProvider, 0))
                val collector = j0.g_2(store, 1)
                label = 1
                if (rangeFlow.d(collector, this) === suspended) {
                    return suspended
                }
            }

            1 -> S5.l_2.M0(value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
