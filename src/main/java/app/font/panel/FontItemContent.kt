/*
 * Renders one font category: finds which font in fonts matches fontName, builds state from that
 * index, and hands the state together with a CategoryItem made from all constructor values to
 * D.d_2.d. The selected index is cached in the composition, so the search over fonts reruns only
 * when fontName changes.
 */
package app.font.panel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import fonts.FontData
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight
import kotlin.jvm.internal.Lambda

class FontItemContent(
    val styleIndex: Int,
    val fontName: String,
    val fonts: List<FontData>,
    val onFontSelected: ActionHandler,
    val itemContent: ComposableFunction3,
    val fontStyle: FontStyle,
    val fontWeight: FontWeight
) : Lambda<Any>(3), ComposableFunction3 {
    override fun invoke(
        cardScope: Any?,
        composer: Any?,
        changed: Any?
    ): Any {
        // Compiled form: the composer comes in as the second argument, and remember is its cache.
        val currentComposer = composer as androidx.compose.runtime.Composer
        @Suppress("UNCHECKED_CAST")
        fun <T> remember(key: Any?, calculation: () -> T): T {
            // The fixed group key ties the cached value to this call site across recompositions,
            // and every startReplaceableGroup must be paired with the endReplaceableGroup below.
            currentComposer.startReplaceableGroup(1157296644)
            val invalid = currentComposer.changed(key)
            var value = currentComposer.rememberedValue()
            // The calculation reruns when the key changed since the last composition or when
            // nothing has been stored yet.
            if (invalid || value === androidx.compose.runtime.Composer.Empty) {
                value = calculation()
                currentComposer.updateRememberedValue(value)
            }
            currentComposer.endReplaceableGroup()
            return value as T
        }
        val selectedIndex = remember(fontName) {
            // Matching is by typeface name, so when two fonts share a name the first one wins; an
            // empty list or no match gives -1.
            fonts.indexOfFirst { it.typeface.name == fontName }
        }

        // The list starts at the selected font, or at the first one when none matches
        val state = com.bumptech.glide.c_2.z(if (selectedIndex != -1) selectedIndex else 0, currentComposer, 2)

        D.d_2.d(
            null,
            state,
            null,
            false,
            null,
            null,
            null,
            false,
            CategoryItem(styleIndex, fontName, fonts, onFontSelected, itemContent, fontStyle, fontWeight),
            currentComposer,
            0,
            253
        )
        return Unit
    }
}
