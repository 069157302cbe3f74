package app.camera

import camera.preview.showCameraPreview
import androidx.lifecycle.viewModelScope
import android.Manifest
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.permission.BooleanSinkLambda
import app.permission.ContextHolder
import app.permission.PermissionRequestAction
import buttons.ButtonComposables
import ly.img.android.pesdk.ui.R
import ui.components.PermissionCheck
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
import android.view.MotionEvent
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.camera.ui.AudioBuffer
import app.camera.ui.CloseOverlay
import app.camera.ui.RecorderLocal
import app.camera.ui.TimerLocal
import ly.img.android.pesdk.ui.panels.item.BranchingFunction
import ly.img.camera.CameraActivity
import app.camera.ui.TimerStateUpdater
import app.camera.ui2.CameraController
import app.camera2.FocusRectNormalizer
import app.lazy.ActionFunction
import app.ui.ContextAction
import app.ui.compose2.MenuItemComposable
import kotlinx.coroutines.CoroutineScope
import ly.img.android.acs.FocusRectView
import recording.CountdownState
import recording.IdleState
import recording.RecordingInProgressState
import recording.RecordingMode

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

/**
 * The camera: the view model's controller binds its use cases to this screen's lifecycle on the
 * provider. The preview's focus rectangle takes the taps to focus; below it the recording's status
 * and its controls: the timer (ActionFunction case 21 hands the next option on), record or stop, and
 * done (ActionFunction case 23 returns the clips as the activity's result).
 */
@Composable
fun CameraScreen(scope: BoxScope, modifier: Modifier, provider: ProcessCameraProvider, viewModel: CameraViewModel) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    DisposableEffect(provider, owner) {
        val controller = viewModel.controller
        controller.cameraProvider = provider
        controller.lifecycleOwner = owner
        // A running engine shows the preview in its scene's Rect fill; its first frame shows the Rect and the UI.
        if (viewModel.camera.isRunning) viewModel.camera.showCameraPreview(viewModel.preview as androidx.camera.core.Preview,
            viewModel.rectFillId, kotlinx.coroutines.flow.MutableStateFlow(controller.isFrontCamera()),
            viewModel.viewModelScope, SceneResetAction(viewModel, 0))
        controller.bindCamera()
        onDispose { provider.unbindAll() }
    }
    val recording = viewModel.recordingController
    val state = recording.state
    // The timer's state: the status it last saw, what it last did (AudioBuffer), the seconds shown.
    val lastStatus = remember { mutableStateOf<Any?>(IdleState) }
    val timerEvent = remember { mutableStateOf<Any?>(null) }
    val secondsLeft = remember { mutableStateOf<Any?>(0) }
    val secondsTotal = remember { mutableStateOf<Any?>(0) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.status, block = TimerStateUpdater(state.status, lastStatus, timerEvent, secondsLeft, secondsTotal, null)
        as suspend CoroutineScope.() -> Unit)
    val status = state.status
    val statusText = when {
        status is CountdownState -> "Recording in ${secondsLeft.value} s"
        status is RecordingInProgressState -> "Recording ${status.elapsed.inWholeSeconds} s"
        timerEvent.value == AudioBuffer.TimerCancelled -> "Timer cancelled"
        else -> "${state.clips.size} clips, ${recording.totalDuration().inWholeSeconds} s"
    }
    val pickMode: (Any?) -> Unit = { recording.setState(recording.state.copy(mode = it as RecordingMode)) }
    with(scope) {
        Box(modifier.align(Alignment.Center)) {
            AndroidView(factory = { previewContext ->
                FocusRectView(previewContext).apply {
                    setOnTouchListener { view, event ->
                        if (event.action == MotionEvent.ACTION_UP) focusOnTap(viewModel.controller, view as FocusRectView, event.x, event.y)
                        true
                    }
                }
            }, modifier = Modifier.fillMaxSize())
            // The close overlay at the top: its button ends the screen (BranchingFunction case 8), its indicator fills while recording.
            val onClose = remember(context) { BranchingFunction(context as CameraActivity, 8) }
            CloseOverlay.CloseOverlay(status is RecordingInProgressState, Color.Black.value.toLong(), Color.Red.value.toLong(),
                Color.White.value.toLong(), onClose, currentComposer, 0)
            Column(Modifier.align(Alignment.BottomCenter).padding(bottom = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The timer's countdown (TimerLocal) above the status.
                TimerLocal.value.invoke(currentComposer, 0)
                Text(statusText, color = Color.White)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The timer menu (the menu lambda's kind 0): the picked option is handed on (ActionFunction case 21).
                    MenuItemComposable(state.mode, true, {}, {}, { ActionFunction(21, pickMode, it).invoke() }, 0).invoke(currentComposer, 0)
                    Button(onClick = { ContextAction(recording, context, 0).invoke() }) {
                        // The record button's face (content.LazyKt.Content): a ring around a surface that holds the
                        // recorder's mark (RecorderLocal), a dot while idle and a square while recording.
                        content.LazyKt.Content(Modifier, Color.Black.value.toLong(), status, 28f, 28f, Color.White.value.toLong(),
                            Color.Red.value.toLong(), Color.White.value.toLong(), currentComposer, 0, 0)
                        Text(if (status is CountdownState) "Cancel" else if (recording.isActive) "Stop" else "Record")
                    }
                    TextButton(onClick = { ActionFunction(23, context, recording.state).invoke() }) { Text("Done") }
                }
            }
        }
    }
}

/**
 * Tap to focus: the tap on the preview's focus rectangle, mapped to its 0..1 range
 * (FocusRectNormalizer), is the point that the bound camera focuses on.
 */
fun focusOnTap(controller: CameraController, view: FocusRectView, x: Float, y: Float): MeteringPoint {
    val point = FocusRectNormalizer(view).createPoint(x, y)
    controller.camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
    return point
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
                PermissionButtons(onPermissionRequest)
            }
            pending -> CircularProgressIndicator()
            else -> Text(error?.message ?: "The camera could not be opened.")
        }
        TextButton(onClick = onClose) { Text("Close") }
    }
}

/**
 * Starts the camera's engine (behind its licence check: the configuration carries no licence, so the
 * start is refused and the screen goes on without the camera's scene), loads the scene once the
 * engine runs, and asks for the camera provider, handing its result on.
 */
@Composable
fun CameraEngineSetup(engine: EngineInstance, configuration: CameraPreviewSize, loadScene: () -> Any?, onProviderResult: (Any?) -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(engine, configuration) {
        runCatching { engine.startEngine(null, null, null) }
            .onFailure { Log.w("CameraActivity", "Engine not started: ${it.message}") }
        if (engine.isRunning) loadScene()
    }
    DisposableEffect(engine, configuration) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({ onProviderResult(runCatching { future.get() }) }, ContextCompat.getMainExecutor(context))
        onDispose { }
    }
}

/**
 * The permission request's buttons, one for the camera and one for the microphone
 * (ButtonComposables.actionButton): a tap asks for the permission, or opens the app's settings
 * where it was denied for good (PermissionRequestAction). The system's answer is ignored
 * (BooleanSinkLambda): both grants are read again whenever the screen resumes (PermissionCheck),
 * and once both are held [onAllGranted] runs.
 */
@Composable
fun PermissionButtons(onAllGranted: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val holder = remember(context) { ContextHolder(context) }
    val hasCamera = remember { mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == 0) }
    val hasAudio = remember { mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == 0) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), BooleanSinkLambda.INSTANCE)
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, onAllGranted) {
        val check = PermissionCheck(context, false, onAllGranted, hasAudio, hasCamera)
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) check() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    val granted = Color(0xFF2E7D32).value.toLong()
    val container = Color(0xFFE0E0E0).value.toLong()
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ButtonComposables.actionButton(remember(holder, launcher) { PermissionRequestAction(scope, holder, launcher, 0) }, Icons.Filled.Lock,
            R.string.camera_permission_camera, hasCamera.value, granted, container, currentComposer, 0, 0)
        ButtonComposables.actionButton(remember(holder, launcher) { PermissionRequestAction(scope, holder, launcher, 1) }, Icons.Filled.Lock,
            R.string.camera_permission_microphone, hasAudio.value, granted, container, currentComposer, 0, 0)
    }
}
