package app.activity

import androidx.camera.core.Preview
import app.settings.SettingsObject
import app.settings.StateHandler
import cameracontrol.CameraController
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.ui.activity.CameraPreviewActivity
import kotlin.reflect.KClass

// Binding: the camera screen's, CameraX's and the settings' members under the names that
// DispatchingFunction calls them by.

val CameraPreviewActivity.l1: CameraController get() = camera

fun Preview.Builder.f(aspectRatio: Int): Preview.Builder = setTargetAspectRatio(aspectRatio)

fun Preview.Builder.e(): Preview = build()

fun CameraController.enqueue(task: Runnable) = addTask(task)

fun <T : SettingsObject> StateHandler.g(type: KClass<T>): T = get(type)

var EditorSaveState.X: android.net.Uri?
    get() = outputUri
    set(value) {
        outputUri = value
    }
