package H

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
}
