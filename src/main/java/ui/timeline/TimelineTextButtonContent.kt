/*
 * Column-scoped composable body that shows an icon button followed by a text label. The icon is
 * made of seven filled closed paths on a 24 by 24 builder, is built only while IconCache.timeline
 * is empty, and is reused from there afterwards. The label is a string resource styled with the
 * text style read from the composer. A skippable call bypasses both through skipToGroupEnd.
 */
package ui.timeline

import androidx.compose.ui.graphics.Color
import app.drawing.CloseSubpath
import app.drawing.HorizontalLineTo
import app.drawing.LineTo
import app.drawing.MoveTo
import app.drawing.VectorBuilder
import app.drawing.VerticalLineTo
import settings.SolidColor
import app.icons.IconCache
import app.settings.ColorFilterTint
import app.ui.compose.ActiveComposer
import app.ui.compose.Composer
import app.ui.compose4.BoxDefaults
import app.ui.compose4.ColumnScope
import app.ui.material.InputText
import app.swipe.TextButtonComposable
import app.ui.material.TextStyleHolder
import app.ui.material.UEditorScope
import app.ui.material.value
import drawing.MaterialTheme
import drawing.modifier
import com.bumptech.glide.e_2

/**
 * Content of a TextButton: draws the "Timeline" vector icon followed by a string-resource label.
 */
object TimelineTextButtonContent : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Infix and binds tighter than !=, so this tests (changed and 0x51) against 16: changed 16
        // with a skipping composer skips, while changed 17 gives 17 and renders. The cast runs
        // only when the mask matches, because || stops early.
        if (changed and 0x51 != 16 || !(composer as ActiveComposer).skipping) {
            // The icon is built on first use and kept in the shared cache.
            var icon = IconCache.timeline
            // When the cache already holds an icon, this whole block is passed over, so edits to
            // the paths below show only once the cache is empty.
            if (icon == null) {
                // All four numeric arguments are 24; every path coordinate below lies between 1
                // and 22.
                val builder = VectorBuilder("Timeline", 24f, 24f, 24.0f, 24.0f)
                val fill1 = SolidColor(Color(0xFF46464F))
                val path1 = ArrayList<Any>()
                // The first path is the only non-rectangle: from (17,1) it runs left to x 14, down
                // to y 4, diagonally to (15.5,5) and (17,4), then up to y 1.
                path1.add(MoveTo(17.0f, 1.0f))
                path1.add(HorizontalLineTo(14.0f))
                path1.add(VerticalLineTo(4.0f))
                path1.add(LineTo(15.5f, 5.0f))
                path1.add(LineTo(17.0f, 4.0f))
                path1.add(VerticalLineTo(1.0f))
                // CloseSubpath is one shared object, reused to close all seven paths.
                val close = CloseSubpath
                path1.add(close)
                VectorBuilder.addPath(builder, path1, 0, fill1, 1.0f, 0, 1.0f)
                val fill2 = SolidColor(Color(0xFF46464F))
                val path2 = ArrayList<Any>()
                // Paths two to seven are axis-aligned rectangles traced with alternating vertical
                // and horizontal lines; this one spans x 2 to 12 and y 7 to 10.
                path2.add(MoveTo(2.0f, 7.0f))
                path2.add(VerticalLineTo(10.0f))
                path2.add(HorizontalLineTo(12.0f))
                path2.add(VerticalLineTo(7.0f))
                path2.add(HorizontalLineTo(2.0f))
                path2.add(close)
                VectorBuilder.addPath(builder, path2, 0, fill2, 1.0f, 0, 1.0f)
                val fill3 = SolidColor(Color(0xFF46464F))
                val path3 = ArrayList<Any>()
                path3.add(MoveTo(5.0f, 17.0f))
                path3.add(VerticalLineTo(20.0f))
                path3.add(HorizontalLineTo(13.5f))
                path3.add(VerticalLineTo(17.0f))
                path3.add(HorizontalLineTo(5.0f))
                path3.add(close)
                VectorBuilder.addPath(builder, path3, 0, fill3, 1.0f, 0, 1.0f)
                val fill4 = SolidColor(Color(0xFF46464F))
                val path4 = ArrayList<Any>()
                // A one-unit-wide bar at x 15 to 16 running from y 6 to 22, the tallest shape in
                // the icon.
                path4.add(MoveTo(15.0f, 6.0f))
                path4.add(HorizontalLineTo(16.0f))
                path4.add(VerticalLineTo(22.0f))
                path4.add(HorizontalLineTo(15.0f))
                path4.add(VerticalLineTo(6.0f))
                path4.add(close)
                VectorBuilder.addPath(builder, path4, 0, fill4, 1.0f, 0, 1.0f)
                val fill5 = SolidColor(Color(0xFF46464F))
                val path5 = ArrayList<Any>()
                path5.add(MoveTo(17.5f, 17.0f))
                path5.add(HorizontalLineTo(20.0f))
                path5.add(VerticalLineTo(20.0f))
                path5.add(HorizontalLineTo(17.5f))
                path5.add(VerticalLineTo(17.0f))
                path5.add(close)
                VectorBuilder.addPath(builder, path5, 0, fill5, 1.0f, 0, 1.0f)
                val fill6 = SolidColor(Color(0xFF46464F))
                val path6 = ArrayList<Any>()
                path6.add(MoveTo(8.0f, 12.0f))
                path6.add(VerticalLineTo(15.0f))
                path6.add(HorizontalLineTo(13.5f))
                path6.add(VerticalLineTo(12.0f))
                path6.add(HorizontalLineTo(8.0f))
                path6.add(close)
                VectorBuilder.addPath(builder, path6, 0, fill6, 1.0f, 0, 1.0f)
                val fill7 = SolidColor(Color(0xFF46464F))
                val path7 = ArrayList<Any>()
                path7.add(MoveTo(17.5f, 12.0f))
                path7.add(HorizontalLineTo(22.0f))
                path7.add(VerticalLineTo(15.0f))
                path7.add(HorizontalLineTo(17.5f))
                path7.add(VerticalLineTo(12.0f))
                path7.add(close)
                VectorBuilder.addPath(builder, path7, 0, fill7, 1.0f, 0, 1.0f)
                // Stored so the next invocation finds the cache filled.
                icon = builder.build()
                IconCache.timeline = icon
            }
            // The same MaterialTheme.modifier is the base for both the icon's padded modifier and
            // the label's modifier.
            val modifier = MaterialTheme.modifier
            TextButtonComposable.invoke(
                icon,
                null,
                BoxDefaults.padding(modifier, 18f),
                0L,
                composer,
                0x1B0,
                0x8,
            )
            val timelineLabel = ColorFilterTint.getString(2131886639, composer)
            val labelModifier = e_2.N(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
            // The style comes from consuming UEditorScope.current on the composer; the casts throw
            // ClassCastException if the composer is not an ActiveComposer or the value is not a
            // TextStyleHolder.
            val typographyLocal = UEditorScope.current
            InputText(
                timelineLabel,
                labelModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                ((composer as ActiveComposer).consume(typographyLocal) as TextStyleHolder).value,
                composer,
                0x30,
                0x0,
                65532,
            )
        } else {
            (composer as ActiveComposer).skipToGroupEnd()
        }
    }
}
