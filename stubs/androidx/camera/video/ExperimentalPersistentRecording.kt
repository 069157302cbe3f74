package androidx.camera.video

/**
 * Stand-in for CameraX's opt-in marker of persistent recordings (CameraX is not served).
 */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalPersistentRecording
