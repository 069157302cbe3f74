package app.zip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import app.engine.EngineContext
import app.engine.asset.addLocalSource
import ly.img.engine.RGBAColor

/** Shared helpers; only the members that the cycle's files call. */
object ZipUtils {
    /** A packed Compose colour value (as RGBAColor.toColorLong packs it) as the engine's sRGB colour. */
    @JvmStatic
    fun toRgbaColor(color: Long): RGBAColor {
        val srgb = Color(color.toULong()).convert(ColorSpaces.Srgb)
        return RGBAColor(srgb.red, srgb.green, srgb.blue, srgb.alpha)
    }

    /** Adds an empty local source that picked files of the given mime types are added to (an upload source). */
    suspend fun registerUpload(api: EngineContext, sourceId: String, mimeTypes: List<String>) =
        api.addLocalSource(api, sourceId, emptyList(), null, null)

    /** The editor screen (app/ui2/ContentLambda, kind 2): the build's one editor screen (app.assets.EditorScreen). */
    @Suppress("FunctionName")
    fun EditorScreen(
        initialExternalState: android.os.Parcelable,
        renderTarget: app.render.ColorMode,
        editorScope: scope.EditorContext2,
        onCreate: Function2<*, *, *>,
        onExport: Function2<*, *, *>,
        onUpload: Function4<*, *, *, *, *>,
        onClose: Function3<*, *, *, *>,
        onError: Function3<*, *, *, *>,
        onEvent: Function3<*, *, *, *>,
        close: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): Unit = app.assets.AssetsUiScreens.EditorScreen(initialExternalState, renderTarget, editorScope, onCreate, onExport, onUpload,
        onClose, onError, onEvent, close, composer, changed)
}
