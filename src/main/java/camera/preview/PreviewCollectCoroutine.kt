/*
 * Suspends while mirroredState is collected, reapplying the preview transform on each emission
 * with the shared first-frame flag and orientation name.
 */
package camera.preview

import app.scene.assets.EngineInstance
import camera.transform.applyTransformUpdate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import ld.r0_2

// Reapplies the preview transform every time the mirrored state emits.
suspend fun previewCollectCoroutine(
    mirroredState: r0_2<Boolean>,
    isFirstFrameAvailable: Ref.BooleanRef,
    transformationInfo: Ref.ObjectRef<String>,
    camera: EngineInstance,
    cameraIndex: Int
) {
    val flow = mirroredState.onEach {
        applyTransformUpdate(cameraIndex, isFirstFrameAvailable, transformationInfo, mirroredState, camera)
    }
    // The collect with no action exists only to drive the onEach side effect.
    flow.collect()
}
