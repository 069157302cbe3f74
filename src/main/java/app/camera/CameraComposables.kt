package app.camera

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.scene.assets.EngineInstance
import capture.CameraPreviewSize

/**
 * The camera screen's composables (CameraContent calls them through CameraCalls, in compiled form):
 * its theme, the camera itself, the fallback shown without permissions or provider, the engine setup
 * and the permission request.
 */

/** The camera theme: the camera colours (bg.e_2) provided around the app theme. */
@Composable
fun CameraTheme(darkTheme: Boolean, content: Function2<Composer, Int, Any?>) {
    // The background is given by nothing: black for a dark theme, white for a light one.
    val background = if (darkTheme) Color.Black else Color.White
    CompositionLocalProvider(bg.e_2.a provides bg.c_2(background.value.toLong())) {
        theme.AppThemeKt.AppTheme(darkTheme, content, currentComposer, 0, 0)
    }
}

/** The camera: the view model's controller binds its use cases to this screen's lifecycle on the provider. */
@Composable
fun CameraScreen(scope: BoxScope, modifier: Modifier, provider: ProcessCameraProvider, viewModel: CameraViewModel) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(provider, owner) {
        val controller = viewModel.controller
        controller.cameraProvider = provider
        controller.lifecycleOwner = owner
        controller.bindCamera()
        onDispose { provider.unbindAll() }
    }
    with(scope) { Box(modifier.align(Alignment.Center)) }
}

/** Shown while the camera can't be: permissions missing (with a request button), the provider pending, or its error. */
@Composable
fun CameraFallback(
    modifier: Modifier,
    granted: Boolean,
    pending: Boolean,
    error: Throwable?,
    onClose: () -> Unit,
    onPermissionRequest: () -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        when {
            !granted -> {
                Text("Camera and microphone access is needed.")
                Button(onClick = onPermissionRequest) { Text("Allow") }
            }
            pending -> CircularProgressIndicator()
            else -> Text(error?.message ?: "The camera could not be opened.")
        }
        TextButton(onClick = onClose) { Text("Close") }
    }
}

/** Loads the camera scene into the engine and asks for the camera provider, handing its result on. */
@Composable
fun CameraEngineSetup(engine: EngineInstance, configuration: CameraPreviewSize, loadScene: () -> Any?, onProviderResult: (Any?) -> Unit) {
    val context = LocalContext.current
    DisposableEffect(engine, configuration) {
        loadScene()
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({ onProviderResult(runCatching { future.get() }) }, ContextCompat.getMainExecutor(context))
        onDispose { }
    }
}

/** The permission request: asks for the microphone and the camera, and stores whether both were granted. */
@Composable
fun rememberPermissionRequest(state: MutableState<Any?>): () -> Unit {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        state.value = result.values.all { it }
    }
    return { launcher.launch(arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) }
}
