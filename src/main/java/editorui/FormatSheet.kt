package editorui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import app.assets.model.AssetType
import app.camera.FlagSetter
import app.editor.engine.SheetBackHandler
import app.font.panel.FontEntryResolver
import app.font.panel.FontEventMapper
import app.font.panel.FontItemContent
import app.font.panel.FontNameFormatter
import app.font.panel.FontNameLabel
import app.font.panel.r_2
import app.font.panel.value
import app.scene.assets.AssetSource2
import callbacks.ComposableFunction3
import fonts.FontOption
import fonts.FontOptionMapper
import ly.img.android.pesdk.ui.R
import ly.img.engine.FontWeight
import material.HeaderCall
import app.editor.EditorController
import app.font.panel.ComposeScopeB
import app.font.panel.FontCatalog
import app.font.panel.FontPanelContent
import app.font.panel.PathUtils
import app.font.panel.ValueType
import app.sdk.helpers.SdkUtils
import app.ui.content.ComposeContentLambda
import callbacks.ActionHandler
import kotlinx.coroutines.runBlocking
import ly.img.engine.FontStyle
import ly.img.engine.TextCase
import ly.img.engine.Typeface
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi

/**
 * The Format sheet's state of a text block: its font row's (typeface, weight, style, bold and italic),
 * the font panel's, the typeface source's typefaces (each as its FontEntryResolver font) and the
 * text's typeface's fonts.
 */
internal class FormatState(val font: nf.p_2, val panel: ValueType, val typefaces: List<FontOption>, val weights: List<FontOption>)

/**
 * The inspector's Format sheet over a text block's [state], on its page (r_2): the main page shows
 * the font row (ComposeContentLambda kind 2: the typeface, the bold and italic toggles, the weight
 * and style) and the font panel's sections (FontPanelContent: casing, alignments, size mode); the
 * row's title (FlagSetter 13) shows the font list, its weight (14) the typeface's weights. Each
 * change goes to [onEvent].
 */
@Composable
internal fun ColumnScope.FormatSheet(state: FormatState, onEvent: (Any?) -> Any?) {
    val page = remember { mutableStateOf<Any?>(r_2.Main) }
    if (page.value != r_2.Main) return FontPage(state, page, onEvent)
    ComposeContentLambda(0, 2, state.font, page, onEvent)(this, currentComposer, 0)
    @Suppress("UNCHECKED_CAST")
    for (section in 0..2) FontPanelContent(state.panel, onEvent as ActionHandler, 0, section)(this, currentComposer, 0)
}

/**
 * The font list (SelectFont: the typefaces labelled by FontNameLabel, the text's own marked; a pick
 * is OnChangeTypeface, FontEventMapper 9) or the text's typeface's weights (SelectFontWeight: labelled
 * by FontNameFormatter, the text's weight and style marked; a pick is ChangeFont, 10) under a header;
 * its back arrow and back lead to the main page (FlagSetter 15, 16).
 */
@Composable
private fun ColumnScope.FontPage(state: FormatState, page: MutableState<Any?>, onEvent: (Any?) -> Any?) {
    val fonts = page.value == r_2.SelectFont
    val back = remember(fonts) { FlagSetter(page, if (fonts) 15 else 16) }
    SheetBackHandler(back)
    HeaderCall(if (fonts) stringResource(R.string.font_row_title) else state.font.b, back, null, null)
    val label: @Composable (FontOption) -> String = { FontNameLabel(it) }
    // The list marks the text's typeface's own font (its name, weight and style), the weights the text's weight and style.
    val own = state.typefaces.firstOrNull { it.asset.name == state.font.b }
    val style = if (fonts) own?.fontStyle ?: FontStyle.NORMAL else state.font.d
    val weight = if (fonts) own?.fontWeight?.weight ?: 400 else state.font.c.value
    @Suppress("UNCHECKED_CAST")
    FontItemContent(
        0, state.font.b, if (fonts) state.typefaces else state.weights, FontEventMapper(if (fonts) 9 else 10, onEvent as ActionHandler),
        if (fonts) label as ComposableFunction3 else FontNameFormatter.INSTANCE, style, FontWeight.entries[(weight / 100 - 1).coerceIn(0, 8)],
    )(this, currentComposer, 0)
}

/** The Format sheet's state of text [block], read from the engine; a block without a typeface shows the editor's default one. */
internal fun formatPanel(controller: EditorController, block: Int): FormatState {
    fun <T> ask(call: (Int, NativeCallback) -> Unit): T {
        var value: Any? = null
        call(controller.engine.getEngineId(), object : NativeCallback {
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
    fun string(key: String) = ask<String> { id, done -> BlockNativeApi.getString(id, block, key, done) }
    val typeface = runCatching { ask<Typeface> { id, done -> BlockNativeApi.getTypeface(id, block, done) } }.getOrNull()
        ?: runBlocking { SdkUtils().fetchTypeface(controller.engine, "Roboto") } as Typeface?
    val weight = (ask<List<Any?>> { id, done -> BlockNativeApi.getTextFontWeights(id, block, -1, -1, done) }.first() as Number).toInt()
    val italic = ask<List<Any?>> { id, done -> BlockNativeApi.getTextFontStyles(id, block, -1, -1, done) }.first() == "italic"
    val font = nf.p_2(
        typeface?.name.orEmpty(), mutableStateOf(weight), if (italic) FontStyle.ITALIC else FontStyle.NORMAL,
        ask { id, done -> BlockNativeApi.canToggleBoldFont(id, block, -1, -1, done) },
        ask { id, done -> BlockNativeApi.canToggleItalicFont(id, block, -1, -1, done) },
        weight >= 700, italic,
    )
    val sizeMode = string("text/sizeMode")
    val panel = ValueType(
        TextCase.entries.firstOrNull { it.name == string("text/case") } ?: TextCase.NORMAL,
        PathUtils.entries.firstOrNull { it.name == string("text/horizontalAlignment") } ?: PathUtils.Left,
        ComposeScopeB.entries.firstOrNull { it.name == string("text/verticalAlignment") } ?: ComposeScopeB.Top,
        sizeMode.takeIf { it in FontCatalog.sizeModes } ?: FontCatalog.sizeModes.first(),
        false, false,
    )
    val typefaceSource = sources.AssetSource(AssetSource2.TYPEFACE.sourceId)
    val library = controller.libraryViewModel
    val typefaces = runBlocking { library.findAssets(typefaceSource, Int.MAX_VALUE, "", null) }.assets
        .map { FontEntryResolver(FontOptionMapper())(library.createItem(it, typefaceSource, AssetType.Typeface)) }
    val weights = typeface?.fonts.orEmpty().map { FontOption(typeface!!, it.uri, ComposeFontWeight(it.weight.value), it.style) }
    return FormatState(font, panel, typefaces, weights)
}
