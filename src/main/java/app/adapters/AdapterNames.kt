package app.adapters

import android.net.Uri
import app.obvilix.fonts.WordJoiner
import app.ui.attr.FrameSignal
import app.video.texture.VideoTextureDecoder
import camera.FlashMode
import cameracontrol.CameraController
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import androidx.camera.lifecycle.ProcessCameraProvider
import ly.img.android.pesdk.backend.model.state.CameraState
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity

// Binding: the names that FunctionAdapter and SwitchLambda call the program's classes by.
// EffectState is the disposable effect's action (kind 1); the video decoder's requestedTime is its
// lastRequestedTime, lastPosition its currentFrameTime (kind 21).
typealias EffectState = DisposeAction

val VideoTextureDecoder.requestedTime: Long get() = lastRequestedTime

var VideoTextureDecoder.lastPosition: Long
    get() = currentFrameTime
    set(value) {
        currentFrameTime = value
    }

val WordJoiner.Companion.instance: WordJoiner get() = WordJoiner.INSTANCE

// A frame signal: a whether it is set, b the monitor that waiters wait on, a(value) and
// trigger(value) set it.
val FrameSignal.a: Boolean get() = signaled

val FrameSignal.b: Any get() = monitor

fun FrameSignal.a(value: Boolean) = set(value)

fun FrameSignal.trigger(value: Boolean) = set(value)

// SwitchLambda's case 13 (a capture): the camera controller's m facing, d provider, l flash mode,
// a owner, e executor; the camera screen's P() its state, whose G0 is the output URI.
val CameraController.m: camera.CameraFacing get() = facing

val CameraController.d: Future<ProcessCameraProvider> get() = provider

val CameraController.l: FlashMode? get() = flashMode

val CameraController.a: Any? get() = owner

val CameraController.e: ExecutorService get() = executor

fun CameraPreviewActivity.P(): CameraState = cameraState

var CameraState.G0: Uri?
    get() = outputUri
    set(value) {
        outputUri = value
    }
