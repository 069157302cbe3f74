/*
 * Wraps one observed state value and acts on it according to target. Some variants copy its number
 * onto fields of a layer scope, some call the function it holds with the argument, and some call
 * it as a no-argument function. invoke dispatches every target, with updateLayer handling the
 * scope variants and handleOffset the offset variants.
 */
package app.channel.io

import app.activity.ReleaseTask
import kotlin.jvm.internal.Lambda

class StateLambda(
    val value: B0.Z0_2<*>,
    val target: Int,
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    /**
     * Target 0 and the fallback (reached from 9) write c only, 6 writes a, b and c, and 7 writes a
     * and b, reading value afresh for each field.
     */
    fun updateLayer(scope: R0.I_2) {
        when (target) {
            0 -> {
                scope.c = (value.getValue() as Number).toFloat()
            }
            6 -> {
                scope.a = (value.getValue() as Number).toFloat()
                scope.b = (value.getValue() as Number).toFloat()
                scope.c = (value.getValue() as Number).toFloat()
            }
            7 -> {
                scope.a = (value.getValue() as Number).toFloat()
                scope.b = (value.getValue() as Number).toFloat()
            }
            else -> {
                Gf.j_2.a
                scope.c = (value.getValue() as Number).toFloat()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun handleOffset(offset: Long) {
        when (target) {
            4 -> {
                (value.getValue() as Xc.b_2<Any?, Any?>).invoke(Q0.c_2(offset))
            }
            10 -> {
                (value.getValue() as (() -> Any?)?)?.invoke()
            }
            else -> {
                (value.getValue() as (() -> Any?)?)?.invoke()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (target) {
            0 -> {
                updateLayer(p1 as R0.I_2)
                Unit
            }
            1 -> {
                val semantics = p1 as j1.h_2
                semantics.h(app.lambda.J0_2.a, app.lambda.G0_2(value, 0))
                Unit
            }
            2 -> {
                val newValue = (p1 as Number).toFloat()
                (value.getValue() as Xc.b_2<Any?, Any?>).invoke(newValue)
                Unit
            }
            3 -> {
                val newValue = (p1 as Number).toFloat()
                (value.getValue() as Xc.b_2<Any?, Any?>).invoke(newValue) as Float
            }
            4 -> {
                handleOffset((p1 as Q0.c_2).a)
                Unit
            }
            5 -> ReleaseTask(value, 8)
            6 -> {
                updateLayer(p1 as R0.I_2)
                Unit
            }
            7 -> {
                updateLayer(p1 as R0.I_2)
                Unit
            }
            // Ignores p1 and puts value's Int in the first slot with 0 as the second.
            8 -> x1.g_2(kotlin.jvm.internal.k_2.b((value.getValue() as Number).toInt(), 0))
            9 -> {
                updateLayer(p1 as R0.I_2)
                Unit
            }
            10 -> {
                handleOffset((p1 as Q0.c_2).a)
                Unit
            }
            else -> {
                handleOffset((p1 as Q0.c_2).a)
                Unit
            }
        }
    }
}
