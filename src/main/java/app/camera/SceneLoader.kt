package app.camera

import app.scene.assets.BlockType
import app.scene.assets.EngineInstance
import app.scene.assets.FillDesignKind
import engine.nativecalls.setName
import Pc.l_2
import app.util3.N_2
import kotlin.jvm.internal.FunctionReferenceImpl as i_2
import ly.img.engine.GlobalScope
import ly.img.engine.RGBAColor
import kotlinx.coroutines.runBlocking

class SceneLoader(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    i_2(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val receiver = this.receiver as CameraViewModel
        val engine = receiver.camera
        val activeSceneId = engine.sceneApi.get()
        val sceneApi = engine.sceneApi
        val blockApi = engine.blockApi
        // When a scene already exists, the ids are first read back from it: the first scene block,
        // the first block named "Rect" and that block's fill.
        if (activeSceneId != null) {
            // Indexing [0] throws if the lookup returns an empty list.
            receiver.sceneBlockId = (sceneApi.getPages()[0] as Number).toInt()
            receiver.rectBlockId = (blockApi.findBlockIds("Rect")[0] as Number).toInt()
            receiver.rectFillId = blockApi.getDataType(receiver.rectBlockId)
        }
        val created = runBlocking(l_2.a) { sceneApi.create() }
        EngineInstance.postPendingRender(sceneApi.engine)
        val sceneId = (created as Number).toInt()
        val scope = GlobalScope.DENY
        val editorApi = engine.editorApi
        // Selecting is denied and single-point panning is turned off, so touches do not pick or
        // move blocks.
        editorApi.setGlobalScope("editor/select", scope)
        editorApi.setSettingBoolean("touch/singlePointPanning", false)
        editorApi.setSettingFloat("positionSnappingThreshold", 8.0f)
        EngineInstance.postPendingRender(editorApi.engine)
        receiver.sceneBlockId = blockApi.getResultCode(BlockType.page)
        // The block is attached to the new scene before either one is sized.
        blockApi.setIntProperty(sceneId, receiver.sceneBlockId)
        val settings = receiver.cameraSettings
        val width = settings.size.width
        val height = settings.size.height
        // The scene and its block both take the width and height from cameraSettings.
        blockApi.setWidth(sceneId, width)
        blockApi.setHeight(sceneId, height)
        blockApi.setWidth(receiver.sceneBlockId, width)
        blockApi.setHeight(receiver.sceneBlockId, height)
        // Full-size black background block
        val blockType = BlockType.graphic
        val background = blockApi.getResultCode(blockType)
        blockApi.setIntIndex(background, blockApi.getBlockCount())
        val backgroundFill = blockApi.getKeyIndex(FillDesignKind.colorFill)
        // Components are in the 0 to 1 range, so this is opaque black.
        blockApi.setColorProperty(backgroundFill, "fill/color/value", RGBAColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 255 / 255.0f))
        blockApi.setIntPair(background, backgroundFill)
        blockApi.setWidth(background, width)
        blockApi.setHeight(background, height)
        blockApi.setIntProperty(receiver.sceneBlockId, background)
        // Hidden full-size block named "Rect"
        receiver.rectBlockId = blockApi.getResultCode(blockType)
        val rectShape = blockApi.getBlockCount()
        blockApi.setIntIndex(receiver.rectBlockId, rectShape)
        val rectBlock = receiver.rectBlockId
        runBlocking { rectBlock.setName(blockApi, blockApi, "Rect") }
        EngineInstance.postPendingRender(blockApi.engine)
        // Created hidden here; SceneResetAction shows it again.
        blockApi.setVisibleState(receiver.rectBlockId, false)
        blockApi.setWidth(receiver.rectBlockId, width)
        blockApi.setHeight(receiver.rectBlockId, height)
        blockApi.setIntProperty(receiver.sceneBlockId, receiver.rectBlockId)
        // A fresh fill replaces any id read back in the branch above.
        receiver.rectFillId = blockApi.getKeyIndex(FillDesignKind.pixelStreamFill)
        blockApi.setIntPair(receiver.rectBlockId, receiver.rectFillId)
    }
}
