package app.util

import app.editor.engine.FontSource
import app.editor.engine.block
import app.editor.engine.fontFamilyOf
import app.editor.engine.scene
import app.engine.page.focusPage
import app.insets.EdgeInsets
import app.scene.assets.EngineInstance
import app.state2.SaveState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fonts.FontOption
import style.ThemeStyle
import style.ThemeStyleKind

/** The page stack and layer helpers of EditorViewModel (page change, preview mode in and out). */
object AppUtils {
    /**
     * A content host's slider (app.swipe.LayoutContentLambda's kind 3), in compiled form: material3's
     * Slider over the state under the modifier, its thumb and active track in the style's colour.
     * The view model is handed on by no line.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ContentHost(
        state: app.ui.compose.SliderState,
        modifier: Modifier,
        viewModel: app.editor.EditorViewModel,
        style: app.content.ContentHostStyle,
        composer: Composer,
        changed: Int,
    ) {
        val block: @Composable () -> Unit = {
            androidx.compose.material3.Slider(
                state, modifier,
                colors = androidx.compose.material3.SliderDefaults.colors(thumbColor = style.color, activeTrackColor = style.color),
            )
        }
        (block as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }

    /**
     * The asset picker of a library category (app/ui2/ContentLambda, kind 4): the asset library screen
     * (AppHelpers.AssetLibraryScreen, the same arguments and defaults) over the category's load
     * [state]: its list is at the top while the category's own item shows (nothing to pop back to),
     * its search text is the query, and its sections and search mode show.
     */
    @JvmStatic
    @Suppress("FunctionName")
    fun AssetPickerScreen(
        state: loaderstate.LoaderState,
        onSearchFocus: Function0<*>,
        onAssetClick: Function1<*, *>,
        onUriPick: Function2<*, *, *>,
        showAnyComposable: Function1<*, *>,
        onClose: Function0<*>,
        onCloseAssetDetails: Function0<*>,
        launchGetContent: Function2<*, *, *>,
        launchCamera: Function1<*, *>,
        viewModel: assets.AssetLibraryViewModel?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        app.compose.util.AppHelpers.AssetLibraryScreen(
            picker.AssetPickerUiState(isAtTop = state.hasMore, query = state.searchText, library = state),
            onSearchFocus, onAssetClick as (Any?) -> Any?, onUriPick, showAnyComposable as (Any?) -> Any?, onClose,
            onCloseAssetDetails, launchGetContent, launchCamera as (Any?) -> Any?, viewModel, composer, changed, defaults,
        )
    }

    /** The changes made so far are closed into one undo step (a page change with undo on). */
    fun flushLayerChanges(engine: EngineInstance) {
        engine.editorApi.addUndoStep()
    }

    /** Preview mode: the page at [pageIndex] is the one shown, the others hidden. */
    fun setStackDepth(engine: EngineInstance, pageIndex: Any?) {
        val page = engine.scene.getPages()[(pageIndex as Number).toInt()]
        focusPage(engine.scene.get() ?: return, page, engine)
    }

    /** The pages of [stack] (null: the scene) are stacked along [axis], [spacing] apart. */
    fun setStackAxis(engine: EngineInstance, stack: Int?, axis: SaveState, spacing: Float) {
        val id = stack ?: engine.scene.get() ?: return
        engine.block.setNamedStringProperty("stack/axis", id, axis.name)
        engine.block.setFloatProperty(spacing, id, "stack/spacing")
    }

    /** The camera is kept on [blockId] with the canvas [insets] as its paddings. */
    @JvmStatic
    fun setLayerBounds(engine: EngineInstance, blockId: Int, insets: EdgeInsets) {
        engine.scene.getViewportScale(listOf(blockId), insets.left, insets.top, insets.right, insets.bottom, 0f, 0f, 0f, 0f)
    }

    /**
     * The outline of the top page (the scene's first page) is shown or hidden: its stroke, as the
     * outline is elsewhere (ValueHandler's OutlineChanged sets "stroke/enabled").
     */
    @JvmStatic
    fun setTopPageOutlineVisible(engine: EngineInstance, visible: Boolean) {
        val page = engine.scene.getPages().firstOrNull() ?: return
        engine.blockApi.setStringFlag(page, "stroke/enabled", visible)
    }

    /** The theme style of the kind, remembered in the composition (made once per call site). */
    @JvmStatic
    fun rememberThemeStyle(kind: ThemeStyleKind, composer: Composer): ThemeStyle {
        composer.startReplaceableGroup(-1093522183)
        val changed = composer.changed(kind)
        var value = composer.rememberedValue()
        if (changed || value === Composer.Empty) {
            value = ThemeStyle(kind)
            composer.updateRememberedValue(value)
        }
        composer.endReplaceableGroup()
        return value as ThemeStyle
    }

    /**
     * A row of a choice list (the font panel's fonts): its label, a check when selected, and a tap
     * that calls onClick. value is the choice that the row shows: a font's label is drawn in that
     * font, loaded from its file.
     */
    @Composable
    fun TextToggleRow(selected: Boolean, label: String, value: Any? = null, onClick: () -> Unit = {}, modifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth().selectable(selected, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            val fontFamily = (value as? FontOption)?.let { fontFamilyOf(FontSource(it.fileUri, it.fontWeight)) }
            Text(label, Modifier.weight(1f), fontFamily = fontFamily)
            if (selected) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }

    /**
     * [TextToggleRow] in compiled form, as app.swipe.ComposeContentLambda's kind 1 calls it: the
     * defaults mask's bits 2, 3 and 4 leave out the value, the modifier and the tap.
     */
    @JvmStatic
    fun TextToggleRow(
        toggleState: Boolean,
        toggleDescription: String,
        text: app.editor.ui.EditorContent?,
        textStyle: app.ui.toggle.TextToggleRowState?,
        modifier: Function0<Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = TextToggleRowCalls.row(
        toggleState,
        toggleDescription,
        if (defaults and 4 != 0) null else text,
        if (defaults and 8 != 0 || textStyle == null) Modifier else textStyle,
        if (defaults and 16 != 0 || modifier == null) ({}) else modifier,
        composer,
    )

    /** graphics.GlErrors.checkGlError under the name that the GL texture binders call. */
    @JvmStatic
    fun checkGlError() = graphics.GlErrors.checkGlError()

    /** A timeline entry's markers (entry.EntryMarkersContent) in compiled form, as its restart lambda calls it (markers.EntryMarkers.draw). */
    @JvmStatic
    fun render(entry: app.ui.compose5.PageModel, timeline: app.timeline.TimelineController, modifier: Modifier?, visible: Boolean, composer: Composer, changed: Int, defaults: Int) =
        markers.EntryMarkers.draw(entry, timeline, modifier, visible, composer, changed, defaults)
}
