package app.swipe

import j1.h
import kotlin.jvm.internal.Lambda

class SliderSemanticsApplier(
    @JvmField val enabled: Boolean,
    @JvmField val valueRange: dd.e_2,
    @JvmField val steps: Int,
    @JvmField val value: Float,
    @JvmField val onValueChange: Xc.b_2<*, *>,
    @JvmField val onValueChangeFinished: Function0<*>?,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    fun applySemantics(semantics: j1.t_2) {
        // A disabled slider still gets its progress action registered below.
        if (!enabled) {
            j1.r_2.a(semantics)
        }
        val slideFunc = SliderValueUpdater(
            valueRange,
            steps,
            value,
            onValueChange,
            onValueChangeFinished,
            if (mode == 0) 0 else 1
        )
        val setProgressAction = j1.a_2(null, slideFunc)
        (semantics as j1.h_2).h(j1.g_2.f, setProgressAction)
    }

    override fun invoke(o: Any?): Any? {
        applySemantics(o as j1.t_2)
        return Unit
    }
}
