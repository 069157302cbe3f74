package app.slider

import app.scene.assets.EngineInstance
import asset.AssetType
import engine.nativecalls.GetCropRotation
import engine.nativecalls.GetCropScaleRatio
import kotlinx.coroutines.runBlocking

/** The crop sheet (CropTypeHolder): it neither expands, hides nor locks. */
class CropSheetType : AssetType() {
    override fun getTraits(): Traits = Traits(false, false, false)
}

/**
 * The crop sheet's state of block [id]: its crop rotation as the straighten angle in degrees
 * (OnCropStraighten sets it so), its scale ratio, and whether either differs from an uncropped
 * block's.
 */
fun getCropState(id: Int, engine: EngineInstance): CropUiState {
    val blockApi = engine.blockApi
    val angle = Math.toDegrees(runBlocking { GetCropRotation(blockApi, blockApi, id) }.toDouble()).toFloat()
    val scaleRatio = runBlocking { GetCropScaleRatio(blockApi, blockApi, id) }
    return CropUiState(angle, scaleRatio, angle != 0f || scaleRatio != 1f)
}
