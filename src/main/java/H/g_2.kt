package H

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.camera.CameraCalls
import app.camera.CameraViewModel

/** The camera screen in compiled form (CameraContent): CameraComposables' CameraScreen. */
object g_2 {
    @JvmStatic
    fun a(scope: BoxScope, modifier: Modifier, provider: ProcessCameraProvider, viewModel: CameraViewModel, composer: Composer, changed: Int) {
        CameraCalls.screen(scope, modifier, provider, viewModel, composer)
    }

    /** A text field's selection handle, start or end, in the given direction (foundation's TextFieldSelectionHandle). */
    @JvmStatic
    fun h(isStartHandle: Boolean, direction: androidx.compose.ui.text.style.ResolvedTextDirection, manager: Any, composer: Composer, changed: Int) =
        compat.ComposeInternals.textFieldSelectionHandle(isStartHandle, direction, manager, composer, changed)

    /** CardDefaults.cardElevation(default, pressed) in dp; the defaults mask (60) keeps the other four. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun v(defaultElevation: Float, pressedElevation: Float, composer: Composer, defaults: Int): androidx.compose.material3.CardElevation =
        compat.CardCalls.cardElevation(defaultElevation, pressedElevation, composer)

    /** CardDefaults.cardColors(containerColor), packed; the defaults mask (14) keeps the other three. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun u(containerColor: Long, composer: Composer, changed: Int, defaults: Int): androidx.compose.material3.CardColors =
        compat.CardCalls.cardColors(containerColor, composer)

    /** The first label icon of app/ui3's StringResourceLabel (modes 0 and 2). */
    @JvmStatic
    fun L(): androidx.compose.ui.graphics.vector.ImageVector =
        Icons.Filled.Home
}
