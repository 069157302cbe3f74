package editorui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

/** The Format sheet's state of a text block: its font row's (typeface, weight, style, bold and italic) and the font panel's. */
internal class FormatState(val font: nf.p_2, val panel: ValueType)

/**
 * The inspector's Format sheet over a text block's [state]: the font row (ComposeContentLambda kind 2:
 * the typeface, the bold and italic toggles, the weight and style) and the font panel's sections
 * (FontPanelContent: casing, alignments, size mode); each change goes to [onEvent].
 */
@Composable
internal fun ColumnScope.FormatSheet(state: FormatState, onEvent: (Any?) -> Any?) {
    val fontList = remember { mutableStateOf<Any?>(false) }
    ComposeContentLambda(0, 2, state.font, fontList, onEvent)(this, currentComposer, 0)
    @Suppress("UNCHECKED_CAST")
    for (section in 0..2) FontPanelContent(state.panel, onEvent as ActionHandler, 0, section)(this, currentComposer, 0)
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
    return FormatState(font, panel)
}
