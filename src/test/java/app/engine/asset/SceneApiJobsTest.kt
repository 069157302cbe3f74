/*
 * Runs camera and asset calls against a freshly created, running engine. Blocks are set up
 * directly through BlockNativeApi with a shared callback. The scene API's camera helpers are then
 * checked for their clamping flags and for the zoom that ZoomToBlock picks. A second test
 * registers an AssetSource and reads its assets, credits and licence back through the asset API.
 */
package app.engine.asset

import android.os.Looper
import app.scene.assets.EngineInstance
import app.scene.assets.SceneMode
import appcontext.ApplicationContextHolder
import camera.CameraPositionClamping
import camera.CameraZoomClamping
import camera.ZoomToBlock
import camera.createForVideo
import camera.disableCameraPositionClamping
import camera.disableCameraZoomClamping
import camera.enableCameraPositionClamping
import camera.enableCameraZoomClamping
import kotlinx.coroutines.runBlocking
import ly.img.engine.Asset
import ly.img.engine.AssetCredits
import ly.img.engine.AssetLicense
import ly.img.engine.AssetSource
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The scene API's camera calls and the asset source calls, as the editor makes them on its engine's
 * scene and asset APIs. The engine starts only behind its licence check: the tests begin behind it,
 * with the engine running in the engine stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SceneApiJobsTest {
    /**
     * One callback serves every ask and keeps only the last result; a reported failure throws and
     * so fails the test.
     */
    private val callback = object : NativeCallback {
        var value: Any? = null
        override fun onResult(result: Any?) { value = result }
        override fun onFailure(message: String) = throw IllegalStateException(message)
    }

    /**
     * Passes the shared callback to the request and reads its value right after, so it relies on
     * the request answering before it returns; otherwise the previous call's value would be read.
     */
    private fun ask(request: (NativeCallback) -> Unit): Any? = callback.also(request).value

    private fun runningEngine(): EngineInstance {
        // The application context is set before the engine is built, and the engine id and running
        // flag are set before any API call uses them.
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
        val engine = EngineInstance("scene", false, 1)
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        return engine
    }

    /**
     * Runs the suspend block to completion, then idles the main looper so that work posted there
     * also runs before the test ends.
     */
    private fun call(block: suspend () -> Unit) = runBlocking { block() }.also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theCameraClampsZoomsToABlockAndReadsZoomPagesAndCurrentPage() = call {
        val engine = runningEngine()
        val scene = engine.sceneApi
        val engineId = engine.getEngineId()
        val sceneId = createForVideo(scene, scene)
        ask { BlockNativeApi.setFloat(engineId, sceneId, "width", 400f, it) }
        ask { BlockNativeApi.setFloat(engineId, sceneId, "height", 300f, it) }
        // Two pages are created in order; the scene lists them in that order and the first is the
        // current page.
        val first = ask { BlockNativeApi.create(engineId, "//ly.img.ubq/page", it) } as Int
        val second = ask { BlockNativeApi.create(engineId, "//ly.img.ubq/page", it) } as Int
        ask { BlockNativeApi.setFloat(engineId, second, "width", 100f, it) }
        ask { BlockNativeApi.setFloat(engineId, second, "height", 50f, it) }
        assertEquals(sceneId, scene.activeSceneId)
        assertEquals(SceneMode.VIDEO, scene.sceneMode)
        assertEquals(listOf(first, second), scene.blocks)
        assertEquals(first, scene.currentPageId)

        assertFalse(scene.CameraPositionClamping(scene, sceneId))
        // Enabling position clamping for the second page turns the scene's clamping flag on, and
        // disabling it turns the flag off again.
        enableCameraPositionClamping(scene, scene, listOf(second), 0f, 0f, 400f, 300f, 0f, 0f, 0.5f, 2f)
        assertTrue(scene.CameraPositionClamping(scene, sceneId))
        disableCameraPositionClamping(scene, scene)
        assertFalse(scene.CameraPositionClamping(scene, sceneId))

        // The block fits 4 times across and 6 times down the scene: the zoom level is 4.
        scene.ZoomToBlock(scene, second, 0f, 0f, 0f, 0f, false)
        // The zoom takes the smaller of the two fits, so the 6 down does not win over the 4
        // across.
        assertEquals(4f, scene.scale)
        enableCameraZoomClamping(scene, scene, listOf(second), 0.5f, 2f, 0f, 0f, 0f, 0f)
        assertTrue(scene.CameraZoomClamping(scene, sceneId))
        // With zoom clamping on, the current zoom of 4 is pulled down to 2, the top of the 0.5 to
        // 2 range passed in.
        assertEquals(2f, scene.scale)
        disableCameraZoomClamping(scene, scene)
        assertFalse(scene.CameraZoomClamping(scene, sceneId))
        // Unclamped again; the bottom padding leaves 150 of the height: 3 blocks down.
        scene.ZoomToBlock(scene, second, 0f, 0f, 0f, 150f, false)
        assertEquals(3f, scene.scale)
    }

    @Test
    fun anAddedSourceAnswersItsAssetsLicenceAndCredits() = call {
        val engine = runningEngine()
        val source = object : AssetSource("images") {
            override suspend fun findAssets(query: FindAssetsQuery) =
                FindAssetsResult(listOf("sky", "sea").filter { it.contains(query.query.orEmpty()) }.map { Asset(null, id = it) })
            override suspend fun getGroups() = emptyList<String>()
            override fun getCredits() = AssetCredits("Photographer", null)
            override fun getLicense() = AssetLicense("CC0", null)
        }
        // Registering the source under its id "images" lets the find, credits and licence calls
        // below reach it by that name.
        engine.assetApi.addSource(engine.sceneApi, source)
        val found = engine.assetApi.findAssets("images", FindAssetsQuery(10, 0, "se"))
        assertEquals(listOf("sea"), found.assets.map { it.id })
        assertEquals(AssetCredits("Photographer", null), engine.assetApi.getCredits(engine.sceneApi, "images"))
        assertEquals(AssetLicense("CC0", null), engine.assetApi.getLicense(engine.sceneApi, "images"))
    }
}
