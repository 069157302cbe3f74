package preview

import android.view.SurfaceView
import android.view.TextureView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.lambda.ScreenSetupHandler
import app.render.ColorMode
import app.scene.assets.EngineInstance
import app.state2.ComposeScopeB
import app.state2.PreviewSurfaceBinder
import app.state2.ScreenSetupState

/**
 * The engine canvas: the engine's render view (a SurfaceView, or a TextureView as [kind] says),
 * filling the space that it is given. Composed, it starts [editor] with [title] and [subtitle] (the
 * licence and the user id, as EngineInstance.startEngine takes them) through PreviewSurfaceBinder,
 * which gives the engine the theme's background as its clear colour, attaches the view as its render
 * target and then calls [onFocus]; a failed start goes to [onClick], a change of the surface to
 * [onChange]. While the screen's lifecycle is resumed the running engine renders into the view, and
 * it lets go of it when paused (ScreenSetupHandler mode 1); leaving the composition runs
 * [onLongClick]. [enabled] is the canvas's flag as the engine is told it (editorApi.setReady). Its
 * one caller (app.state2.EditorPanelContent) also hands it [visible], [onBlur], [onDismiss] and
 * [onExtra]; no file says what the canvas does with them.
 */
@Composable
fun EditorPanel(
    title: String,
    subtitle: String,
    kind: ColorMode,
    editor: EngineInstance,
    enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") visible: Boolean,
    onClick: (Throwable) -> Unit,
    onLongClick: () -> Unit,
    onChange: () -> Unit,
    onFocus: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onBlur: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onDismiss: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onExtra: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateOwner = LocalSavedStateRegistryOwner.current
    val flag = remember { mutableStateOf(enabled) }.apply { value = enabled }
    val view = remember(kind) { if (kind == ColorMode.SURFACE_VIEW) SurfaceView(context) else TextureView(context) }
    val clearColor = MaterialTheme.colorScheme.background.value.toLong()
    AndroidView(factory = { view }, modifier = Modifier.fillMaxSize())
    DisposableEffect(editor, kind, view) {
        ScreenSetupHandler(lifecycleOwner, editor, flag, kind, view, ScreenSetupState(), onLongClick, 1).invoke(this) as DisposableEffectResult
    }
    LaunchedEffect(editor, view) {
        PreviewSurfaceBinder(
            editor, title, subtitle, savedStateOwner, onClick, clearColor, kind,
            (view as? SurfaceView)?.let { ComposeScopeB(it) }, onChange, onFocus, flag, view,
        ).bind()
    }
}
