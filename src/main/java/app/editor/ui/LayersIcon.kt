/*
 * Supplies the 24×24 "Layersoutline" vector image, built once and kept in the static field
 * glide.e_2.b; later calls return that stored value. The image is one solid-colour path of three
 * parts. Each part ends with ReplySender.addRoundCorner, whose last two arguments return to that
 * part's starting point. V and q(false) bracket the work on p2 as in ElementsIcon.
 */
package app.editor.ui

import app.ui.compose.*
import androidx.compose.ui.graphics.Color
import app.channel.io.ReplySender
import app.ui.compose.ComposableFunction3

object LayersIcon : ComposableFunction3 {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        (p2 as B0.D_2).V(-2133051983)
        val drawing = com.bumptech.glide.e_2.b
        return if (drawing == null) {
            val vectorBuilder = V0.d_2("Layersoutline", 24f, 24f, 24f, 24f)
            val solidColor = R0.O_2(Color(4282991951L))
            val nav = ReplySender.startPathAt(1, 12.0f, 21.05f, 3.0f, 14.05f)
            nav.i(4.65f, 12.8f)
            nav.i(12.0f, 18.5f)
            nav.i(19.35f, 12.8f)
            ReplySender.addRoundCorner(nav, 21.0f, 14.05f, 12.0f, 21.05f)

            // The second and third parts start with nav.j at (12,16) and (12,13.45), and each ends
            // back at that point.
            nav.j(12.0f, 16.0f)
            nav.i(3.0f, 9.0f)
            nav.i(12.0f, 2.0f)
            ReplySender.addRoundCorner(nav, 21.0f, 9.0f, 12.0f, 16.0f)
            nav.j(12.0f, 13.45f)
            nav.i(17.75f, 9.0f)
            nav.i(12.0f, 4.55f)
            ReplySender.addRoundCorner(nav, 6.25f, 9.0f, 12.0f, 13.45f)

            V0.d_2.a(
                vectorBuilder,
                nav.a,
                0,
                solidColor,
                0.0f,
                0,
                4.0f
            )
            val build = vectorBuilder.b()
            com.bumptech.glide.e_2.b = build

            build
        } else {
            drawing
        }.also { p2.q(false) }
    }
}
