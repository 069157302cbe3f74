/*
 * Lets Java callers run the camera screen's composables by handing each call, with its composer,
 * to the matching CameraComposablesKt function. Each method passes 0 as the changed bits, so no
 * argument is declared unchanged and every composable compares its inputs itself.
 */
package app.camera;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.scene.assets.EngineInstance;

import capture.CameraPreviewSize;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The camera screen's composables (CameraComposables.kt) called with the composer passed by hand,
 * for CameraContent's facades (bg.g_2, H.g_2, r7.f_2, qa.C_2, bc.F_2): only Java can pass a
 * composer to a @Composable function.
 */
public final class CameraCalls {
    private CameraCalls() {
    }

    public static void theme(boolean darkTheme, Function2 content, Composer composer) {
        CameraComposablesKt.CameraTheme(darkTheme, content, composer, 0);
    }

    public static void screen(BoxScope scope, Modifier modifier, ProcessCameraProvider provider, CameraViewModel viewModel,
            Composer composer) {
        CameraComposablesKt.CameraScreen(scope, modifier, provider, viewModel, composer, 0);
    }

    /**
     * The callee checks permission before anything else, then shows a spinner while the provider
     * is pending, and only then reads error, which may be null.
     */
    public static void fallback(Modifier modifier, boolean granted, boolean pending, Throwable error, Function0 onClose,
            Function0 onPermissionRequest, Composer composer) {
        CameraComposablesKt.CameraFallback(modifier, granted, pending, error, onClose, onPermissionRequest, composer, 0);
    }

    /**
     * The callee calls loadScene only once the engine reports running, and hands onProviderResult
     * a Result holding either the provider or its failure.
     */
    public static void engineSetup(EngineInstance engine, CameraPreviewSize configuration, Function0 loadScene,
            Function1 onProviderResult, Composer composer) {
        CameraComposablesKt.CameraEngineSetup(engine, configuration, loadScene, onProviderResult, composer, 0);
    }
}
