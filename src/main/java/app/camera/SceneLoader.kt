/*
 * Builds the camera scene in the engine for a CameraViewModel when invoked as its bound loadScene
 * reference. If a scene is already active, it first records the existing scene block, the block
 * found under "Rect" and that block's fill in the view model. It then creates a scene, sets editor
 * options, and nests a black background and a full-size "Rect" block under a new scene block, all
 * sized from cameraSettings.
 */
package app.camera

import Hg.C_2
import Hg.J_2
import Hg.q_2
import Ng.M1_2
import Og.L_2
import Pc.l_2
import app.util3.N_2
import Hg.h
import Hg.v
import app.scene.assets.EngineInstance
import kotlin.jvm.internal.FunctionReferenceImpl as i_2
import ly.img.engine.GlobalScope
import ly.img.engine.RGBAColor

class SceneLoader(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    i_2(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        val receiver = this.receiver as CameraViewModel
        val engine = receiver.camera
        val activeSceneId = engine.c.e()
        val sceneApi = engine.c
        val blockApi = engine.h
        if (activeSceneId != null) {
            // Both lookups take element 0, so they need at least one result and throw on an empty
            // list.
            receiver.sceneBlockId = (sceneApi.h()[0] as Number).toInt()
            receiver.rectBlockId = (blockApi.k("Rect")[0] as Number).toInt()
            receiver.rectFillId = blockApi.v(receiver.rectBlockId)
        }
        val created = N_2.N(l_2.a, Qg.a_2(sceneApi, null, sceneApi))
        EngineInstance.postPendingRender(sceneApi.engine)
        // The value returned by N_2.N is read as the id of the scene just created.
        val sceneId = (created as Number).toInt()
        val scope = GlobalScope.DENY
        val editorApi = engine.e
        editorApi.j("editor/select", scope)
        editorApi.k("touch/singlePointPanning", false)
        N_2.O(L_2(editorApi, null, editorApi, "positionSnappingThreshold", 8.0f))
        EngineInstance.postPendingRender(editorApi.engine)
        // The scene block created here replaces any id recorded above, so the later blocks are
        // attached to the new block.
        receiver.sceneBlockId = blockApi.d(q_2.h)
        blockApi.c(sceneId, receiver.sceneBlockId)
        val settings = receiver.cameraSettings
        val width = settings.size.width
        val height = settings.size.height
        // The width and height from cameraSettings go to the scene and to its scene block, and
        // below to each child, so all four match in size.
        qa.C_2.u0(blockApi, sceneId, width)
        qa.C_2.s0(blockApi, sceneId, height)
        qa.C_2.u0(blockApi, receiver.sceneBlockId, width)
        qa.C_2.s0(blockApi, receiver.sceneBlockId, height)
        // Full-size black background block
        val blockType = q_2.f
        val background = blockApi.d(blockType)
        blockApi.o0(background, blockApi.f())
        val backgroundFill = blockApi.e(J_2.c)
        // All four channels are divided by 255, giving opaque black.
        blockApi.X(backgroundFill, "fill/color/value", RGBAColor(0 / 255.0f, 0 / 255.0f, 0 / 255.0f, 255 / 255.0f))
        blockApi.a0(background, backgroundFill)
        qa.C_2.u0(blockApi, background, width)
        qa.C_2.s0(blockApi, background, height)
        blockApi.c(receiver.sceneBlockId, background)
        // Hidden full-size block named "Rect"
        receiver.rectBlockId = blockApi.d(blockType)
        val rectShape = blockApi.f()
        blockApi.o0(receiver.rectBlockId, rectShape)
        val rectBlock = receiver.rectBlockId
        N_2.O(M1_2(blockApi, null, blockApi, rectBlock, "Rect"))
        EngineInstance.postPendingRender(blockApi.engine)
        // The Rect block starts with t0 set to false; SceneResetAction later calls t0 with true on
        // the same block.
        blockApi.t0(receiver.rectBlockId, false)
        qa.C_2.u0(blockApi, receiver.rectBlockId, width)
        qa.C_2.s0(blockApi, receiver.rectBlockId, height)
        blockApi.c(receiver.sceneBlockId, receiver.rectBlockId)
        // A new fill from J_2.g replaces any rectFillId recorded earlier and is attached to the
        // Rect block.
        receiver.rectFillId = blockApi.e(J_2.g)
        blockApi.a0(receiver.rectBlockId, receiver.rectFillId)
    }
}
