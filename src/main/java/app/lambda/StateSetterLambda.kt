/*
 * invoke picks a branch by kind and casts its argument to the type that branch expects, so a
 * mismatched argument throws ClassCastException. Every branch except kind 6 writes into target and
 * returns Unit. Kind 6 ignores its argument and returns a packed value read from target.
 */
package app.lambda

import android.content.res.Configuration
import Lc.a
import d1.q
import x1.a

/**
 * Lambda that stores a value derived from its argument in [target]; kind 6 returns an offset instead.
 */
class StateSetterLambda(
    val target: B0.k0_2<Any?>,
    val kind: Int,
) : (Any?) -> Any? {

    /** Stores the coordinates' position for kind 0, otherwise the height of their size. */
    fun onLayoutChanged(coordinates: d1.u_2) {
        when (kind) {
            0 -> {
                val position = androidx.compose.ui.layout.a_2.m(coordinates)
                target.value = Q0.c_2(position)
            }
            else -> target.value = (coordinates.q() and 0xffffffffL).toInt()
        }
    }

    /** Stores the low half of the packed size for kind 8, otherwise the high half. */
    fun setValue(size: Long) {
        when (kind) {
            // For packed 0x0000_0064_0000_00C8, kind 8 stores 200 (low half), and the default
            // branch below stores 100 (high half).
            8 -> target.value = (size and 0xffffffffL).toInt()
            else -> {
                gg.x_2.a
                target.value = (size shr 32).toInt()
            }
        }
    }

    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            onLayoutChanged(o as d1.u_2)
            Unit
        }
        1 -> {
            val configuration = o as Configuration
            app.adapters.P_2.a
            target.value = configuration
            Unit
        }
        2 -> {
            val halfSize = (o as Lc.i_2).a
            target.value = Lc.i_2(halfSize)
            Unit
        }
        3 -> {
            val percent = (o as Number).toFloat()
            val percent100: Float = percent
            // Only exactly zero writes Idle. Any other percent leaves target unchanged.
            if (percent100 == 0f) target.value = Se.w_2.Idle
            Unit
        }
        4 -> {
            val layoutResponder = o as List<*>
            when (kind) {
                4 -> target.value = layoutResponder
                else -> target.value = layoutResponder
            }
            Unit
        }
        5 -> {
            val items = o as List<*>
            when (kind) {
                4 -> target.value = items
                else -> target.value = items
            }
            Unit
        }
        // Puts the S result in the high 32 bits and 0 in the low 32 bits. For example, 5 becomes
        // 0x0000_0005_0000_0000, wrapped in g_2.
        6 -> x1.g_2(androidx.compose.ui.util.packInts(D.d_2.S(app.util3.Q_2.o(target)), 0))
        7 -> {
            val content = o as Function2<*, *, *>
            target.value = content
            Unit
        }
        8 -> {
            val size = (o as x1.i_2).a
            setValue(size)
            Unit
        }
        9 -> {
            onLayoutChanged(o as d1.u_2)
            Unit
        }
        10 -> {
            val value = (o as Number).toInt()
            target.value = value
            Unit
        }
        11 -> {
            o as F4.i_2
            // Kinds 11, 12 and 13 map the F4 event type to Loading, Success or Error. The cast
            // only checks the type, and no event data is read.
            target.value = gg.d_2.Loading
            Unit
        }
        12 -> {
            o as F4.j_2
            target.value = gg.d_2.Success
            Unit
        }
        13 -> {
            o as F4.h_2
            target.value = gg.d_2.Error
            Unit
        }
        else -> {
            // Kinds 14 and above reach setValue with a kind other than 8, so they store the high
            // half.
            val size = (o as x1.i_2).a
            setValue(size)
            Unit
        }
    }
}
