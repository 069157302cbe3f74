/*
 * Copies three observed state values onto a layer scope each time it is invoked. scale goes into
 * c, uniformScale into both a and b, and the a field of renderer's R0.U_2 value into B0. Both
 * asset branches write the same fields in the same order.
 */
package app.channel.io

import kotlin.jvm.internal.Lambda

class GraphicsLayerFunction(
    val scale: B0.Z0_2<*>,
    val uniformScale: B0.Z0_2<*>,
    val renderer: B0.Z0_2<*>,
    val asset: Int,
) : Lambda<Any?>(1), Xc.b_2<Any?, Any?> {

    fun updateLayer(scope: R0.I_2) {
        when (asset) {
            0 -> {
                scope.c = (scale.getValue() as Number).toFloat()
                scope.a = (uniformScale.getValue() as Number).toFloat()
                scope.b = (uniformScale.getValue() as Number).toFloat()
                scope.B0 = (renderer.getValue() as R0.U_2).a
            }
            else -> {
                Gf.j_2.a
                scope.c = (scale.getValue() as Number).toFloat()
                scope.a = (uniformScale.getValue() as Number).toFloat()
                scope.b = (uniformScale.getValue() as Number).toFloat()
                scope.B0 = (renderer.getValue() as R0.U_2).a
            }
        }
    }

    /**
     * Returns Unit for every asset, and an argument that is not an R0.I_2 throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?): Any? {
        return when (asset) {
            0 -> {
                updateLayer(p1 as R0.I_2)
                Unit
            }
            else -> {
                updateLayer(p1 as R0.I_2)
                Unit
            }
        }
    }
}
