/*
 * Serves two unrelated two-argument callbacks chosen by mode, and each reads the four untyped
 * fields in its own way. Mode 0 is a composable body. It casts the fields to a modifier, a shape,
 * a click callback and a color scheme, then draws a capture icon. Any other mode handles one zip
 * extra field: given its id and declared size, it reads a flag byte and up to three timestamps
 * from the byte source in field1. It writes those timestamps into the LongRefs held in fields 2 to
 * 4. Both paths return Unit.
 */
package app.ui

import B0.D_2
import app.editor.engine.EngineUtils as EngineUtilsKt
import com.bumptech.glide.e_2
import java.io.IOException
import kotlin.jvm.internal.Ref
import theme.ExtendedColorScheme
import v0.m0_2
import app.swipe.E_2
import app.swipe.G_2
import app.ui.compose.P
import app.ui.compose.k
import app.ui.compose.x
import ly.img.android.pesdk.ui.R
import app.swipe.f
import bh.n0
import app.swipe.j0_2

class ExtraFieldParser(val field1: Any?, val field2: Any?, val field3: Any?, val field4: Any?, val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer: B0.m_2 = p1 as B0.m_2
                // P() is called and nothing is drawn only when the flags masked by 11 equal 2 and
                // x() returns true.
                if (((p2 as Number).toInt() and 11) == 2 && (composer as D_2).x()) {
                    (composer as D_2).P()
                } else {
                    val icon = r7.f_2.v()
                    val label = m0_2.x0(R.string.menu_hint_capture, composer)
                    val modifierArg: M0.o_2 = field1 as M0.o_2
                    val shapeArg: u0.f_2 = field2 as u0.f_2
                    val onClickArg: () -> Unit = field3 as () -> Unit
                    val colorsArg: ExtendedColorScheme = field4 as ExtendedColorScheme
                    // The modifier is built by nesting calls around modifierArg, bringing in
                    // onClickArg and colorsArg.white along the way, and shapeArg is used twice in
                    // the chain.
                    j0_2.b(icon, label, e_2.J(p7.a_2.x(e_2.j(EngineUtilsKt.withClickAction(androidx.compose.ui.draw.a_2.b(o0.n0_2.l(modifierArg, 56), shapeArg), onClickArg), colorsArg.white, R0.F_2.a), 2, ((composer as D_2).k(G_2.a) as E_2).f(), shapeArg), 16), 0L, composer, 0, 8)
                }
                return Unit
            }
            else -> {
                // Here the fields are a byte source and three LongRefs. dataSize is the declared
                // data size of the extra field.
                val type: Int = (p1 as Number).toInt()
                val dataSize: Long = (p2 as Number).toLong()
                // 0x5455 is the zip extended timestamp extra field id.
                if (type != 0x5455) return Unit
                val minSize: Long = 1L
                // At least one byte must be declared to hold the flag byte, so a declared size of
                // 0 throws before anything is read.
                if (dataSize < minSize) {
                    throw IOException("bad zip: extended timestamp extra too short")
                }
                val source: bh.k_2 = field1 as bh.k_2
                val flags: Int = source.readByte().toInt()
                val hasModTime: Boolean = (flags and 0x01) == 0x01
                val hasAccTime: Boolean = (flags and 0x02) == 0x02
                val hasCreTime: Boolean = (flags and 0x04) == 0x04
                // bSize starts at 1 for the flag byte and adds 4 for each set bit. For flags 0x05
                // (modification and creation time) bSize is 9, so a declared size of 5 throws.
                var bSize: Long = 1
                if (hasModTime) {
                    bSize += 4L
                }
                if (hasAccTime) {
                    bSize += 4L
                }
                if (hasCreTime) {
                    bSize += 4L
                }
                if (dataSize < bSize) {
                    throw IOException("bad zip: extended timestamp extra too short")
                }
                // Times are read in the order modification, access, creation, skipping any whose
                // bit is clear. Each value is multiplied by 1000 to turn the field's seconds into
                // milliseconds, so a read of 1 becomes 1000.
                if (hasModTime) (field2 as Ref.LongRef).element = (source.n0().toLong() * 1000L)
                if (hasAccTime) (field3 as Ref.LongRef).element = (source.n0().toLong() * 1000L)
                if (hasCreTime) (field4 as Ref.LongRef).element = (source.n0().toLong() * 1000L)
                return Unit
            }
        }
    }
}
