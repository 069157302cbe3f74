package app.font.panel

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import callbacks.ActionHandler
import callbacks.ComposableFunction3
import fonts.FontData
import ly.img.engine.FontStyle
import ly.img.engine.FontWeight

/**
 * The font list's rows (FontItemContent's lazy column content): a row per font, labelled by
 * [itemContent] (a composable label in compiled form: font, composer, changed), the font of
 * [fontName] with [fontStyle] and [fontWeight] marked selected; a tap hands the font to
 * [onFontSelected]. These are FontListSection's font list rows; [styleIndex] is not read (the
 * selected row is found by name, weight and style).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CategoryItem(
    styleIndex: Int,
    fontName: String,
    fonts: List<FontData>,
    onFontSelected: ActionHandler,
    itemContent: ComposableFunction3,
    fontStyle: FontStyle,
    fontWeight: FontWeight,
): (LazyListScope) -> Unit =
    FontListSection(fontName, fonts, { onFontSelected(it) }, itemContent as @Composable (FontData) -> String, fontStyle, fontWeight)
