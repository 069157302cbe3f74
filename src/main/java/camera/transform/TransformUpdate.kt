package camera.transform

import app.scene.assets.EngineInstance
import kotlin.jvm.internal.Ref
import ld.r0_2

/**
 * The camera preview's transform on its pixel-stream fill: once the first frame has come, the
 * fill's orientation is the camera's ("Up", "Left", "Down", "Right"), with "Mirrored" appended while
 * the mirrored state holds; before it, the fill keeps what it has.
 */
fun applyTransformUpdate(
    fillId: Int,
    isFirstFrameAvailable: Ref.BooleanRef,
    transformationInfo: Ref.ObjectRef<String>,
    mirroredState: r0_2<Boolean>,
    camera: EngineInstance,
) {
    if (!isFirstFrameAvailable.element) return
    val orientation = transformationInfo.element + if (mirroredState.value) "Mirrored" else ""
    camera.blockApi.setKeyedValue("fill/pixelStream/orientation", fillId, orientation)
}
