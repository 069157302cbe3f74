/*
 * Supplies the 24×24 "Elements" vector image, building it once and keeping it in the static field
 * e_2.a for later calls. On the first call it fills a vector builder with four paths of one solid
 * colour, builds the image and stores it. When that field is already set, the stored image is
 * returned without rebuilding. Either way, V is called on p2 with a fixed key before the work, and
 * q(false) is called after it.
 */
package app.editor.ui

import app.ui.compose.*
import androidx.compose.ui.graphics.Color
import app.channel.io.ReplySender
import app.tasks.EnumHelpers
import app.ui.compose.ComposableFunction3
import app.util.format.FloatFormatter

object ElementsIcon : ComposableFunction3 {
    /**
     * p1 and p3 are not read. The cast of p2 throws if it is not a B0.D_2, and it also smart-casts
     * p2 so the later p2.q call compiles.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        (p2 as B0.D_2).V(648522875)
        val drawing = androidx.camera.extensions.internal.sessionprocessor.e_2.a
        // A null field means no image has been built yet. The build is written back to this field
        // below, so a later call finds it set and skips this branch.
        return if (drawing == null) {
            val vectorBuilder = V0.d_2("Elements", 24f, 24f, 24f, 24f)
            val solidColor = R0.O_2(Color(4282795599L))
            val pathBuilder = B0.s0_2(1)
            pathBuilder.j(13.0f, 10.899f)
            pathBuilder.l(21.0f)
            pathBuilder.i(21.0f, 17.9998f)
            pathBuilder.l(12.3264f)
            pathBuilder.g(
                20.3783f,
                12.6217f,
                19.7061f,
                12.8281f,
                19.0f,
                12.9291f
            )
            pathBuilder.l(16.6138f)
            pathBuilder.i(15.0f, 18.1139f)
            pathBuilder.l(12.3264f)
            pathBuilder.g(
                14.2504f,
                11.9703f,
                13.5741f,
                11.4849f,
                13.0f,
                10.899f
            )
            pathBuilder.f()

            V0.d_2.a(vectorBuilder, pathBuilder.a, 0, solidColor, 0.0f, 0, 4.0f)
            val solidColor2 = R0.O_2(Color(4282795599L))
            // The second and third paths are given as plain node lists instead of a builder, and
            // both end with the same close node object.
            val arrayList = ArrayList<Any>()
            arrayList.add(V0.l_2(5.0f, 3.0f))
            arrayList.add(V0.j_2(3.0f))
            arrayList.add(V0.r_2(21.0f))
            arrayList.add(V0.j_2(5.0f))
            arrayList.add(V0.r_2(3.0f))
            val close = V0.h_2.a
            arrayList.add(close)
            V0.d_2.a(vectorBuilder, arrayList, 0, solidColor2, 0.0f, 0, 4.0f)

            val solidColor3 = R0.O_2(Color(4282795599L))
            val arrayList2 = ArrayList<Any>()
            arrayList2.add(V0.l_2(8.0f, 3.0f))
            arrayList2.add(V0.j_2(10.0f))
            arrayList2.add(V0.r_2(21.0f))
            arrayList2.add(V0.j_2(8.0f))
            arrayList2.add(V0.r_2(3.0f))
            arrayList2.add(close)
            V0.d_2.a(vectorBuilder, arrayList2, 0, solidColor3, 0.0f, 0, 4.0f)

            val solidColor4 = R0.O_2(Color(4282795599L))
            // The last two arguments of the four g calls step through (13,6), (18,11), (23,6) and
            // back to the start point (18,1), all 5 units from (18,6).
            val vBuilder = EnumHelpers.startCircle(1, 18.0f, 1.0f)
            vBuilder.g(15.2386f, 1.0f, 13.0f, 3.2386f, 13.0f, 6.0f)
            vBuilder.g(
                13.0f,
                8.7614f,
                15.2386f,
                11.0f,
                18.0f,
                11.0f
            )
            vBuilder.g(20.7614f, 11.0f, 23.0f, 8.7614f, 23.0f, 6.0f)
            vBuilder.g(23.0f, 3.2386f, 20.7614f, 1.0f, 18.0f, 1.0f)
            vBuilder.f()
            vBuilder.j(17.5f, 5.5f)
            vBuilder.l(3.0f)
            vBuilder.h(18.5f)

            FloatFormatter.addArc(vBuilder, 5.5f, 21.0f, 6.5f, 18.5f)
            FloatFormatter.addArc(vBuilder, 9.0f, 17.5f, 6.5f, 15.0f)
            ReplySender.addPoint(vBuilder, 5.5f, 17.5f)
            // This fourth path is the only one of the four passed with 1 rather than 0 as the
            // third argument of V0.d_2.a.
            V0.d_2.a(vectorBuilder, vBuilder.a, 1, solidColor4, 0.0f, 0, 4.0f)

            val build = vectorBuilder.b()
            // Storing the build here is what sends later calls to the else branch to reuse it.
            androidx.camera.extensions.internal.sessionprocessor.e_2.a = build

            build
        } else {
            // The stored image is returned as is, with nothing in it checked against the current
            // call.
            drawing
        }.also { p2.q(false) }
    }
}
