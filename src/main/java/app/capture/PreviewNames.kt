package app.capture

import androidx.camera.core.Preview
import java.util.concurrent.Executor

/** `attachSurfaceProvider(executor, provider)`: CameraX's setSurfaceProvider. */
fun Preview.attachSurfaceProvider(executor: Executor, provider: Preview.SurfaceProvider) = setSurfaceProvider(executor, provider)

/** The preview use case (CameraX's Preview) under the name that the preview binding takes it by. */
typealias PreviewUseCase = Preview
