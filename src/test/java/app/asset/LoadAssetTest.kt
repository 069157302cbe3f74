/*
 * Loads one picked image through AssetLoader.loadAsset on a real engine under Robolectric, after
 * registering an empty local source under the grid's id. The test then queries that source through
 * the native API, and compares the returned AssetItem's source id, label, source object and type.
 * Each native call goes through ask, which turns its callback into a plain return value.
 */
package app.asset

import android.net.Uri
import app.assets.model.AssetType
import app.editor.config.EditorImpl
import app.engine.asset.LocalAssetSource
import app.scene.assets.EngineInstance
import app.assets.state.AssetItem
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.runBlocking
import ly.img.engine.Asset
import ly.img.engine.AssetPayload
import ly.img.engine.FindAssetsQuery
import ly.img.engine.FindAssetsResult
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.asset.AssetNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import scope.EditorContext2
import source.AssetSourceInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** AssetLoader.loadAsset: the asset goes into the grid's source, and its item shows the copy that the source's query finds. */
@RunWith(RobolectricTestRunner::class)
class LoadAssetTest {
    /**
     * The init block comes before the fields, so the application context is set before
     * EngineInstance and EditorImpl are built below.
     */
    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    /**
     * The engine is marked running from the start, so it already counts as started when loadAsset
     * is called.
     */
    private val engine = EngineInstance("load", false, 1).apply {
        nativeEngineId = coreApi.createEngine(-1, false, false)
        running.value = true
    }
    /**
     * The second AssetLoader argument is a lambda that returns its second argument unchanged and
     * ignores the other three.
     */
    private val library = AssetLoader(object : EditorContext2() {
        override val context = EditorImpl(RuntimeEnvironment.getApplication(), engine, Uri.EMPTY)
    }, { _: Any?, definition: Any?, _: Any?, _: Any? -> definition })

    /**
     * The result is caught only if the callback fires before request returns; otherwise value
     * stays null. onFailure rethrows the engine's message as IllegalStateException, so a failing
     * call fails the test at that point.
     */
    private fun ask(request: (NativeCallback) -> Unit): Any? {
        var value: Any? = null
        request(object : NativeCallback {
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return value
    }

    @Test
    fun theAssetIsAddedToTheSourceAndItsItemShowsTheSourcesCopy() {
        val grid = AssetSourceInfo("ly.img.upload")
        // The source starts with no assets, so anything the later query finds must come from
        // loadAsset.
        ask { AssetNativeApi.addLocalSource(engine.getEngineId(), LocalAssetSource(grid.id, emptyList<Any>(), null, null), null, null, it) }
        val picked = Asset(AssetPayload(null, null, null), mapOf("uri" to "file:///beach.png"), "beach", "Beach")

        val item = runBlocking {
            // The continuation is handed straight to loadAsset. If loadAsset finishes without
            // suspending, its return value is the result; otherwise runBlocking waits until the
            // continuation is resumed.
            suspendCoroutineUninterceptedOrReturn<Any?> { AssetLoader.loadAsset(library, AssetType.Image, grid, picked, it) }
        } as AssetItem

        // Exactly one id, "beach", means the picked asset was added to the source once.
        assertEquals(listOf("beach"), (ask { AssetNativeApi.findAssets(engine.getEngineId(), grid.id, FindAssetsQuery(10, 0), it) } as FindAssetsResult).assets.map { it.id })
        assertEquals("ly.img.upload", item.asset.sourceId)
        assertEquals("Beach", item.asset.label)
        // This is an identity check: the item holds the very AssetSourceInfo object that was
        // passed in.
        assertTrue(item.source === grid)
        assertEquals(AssetType.Image, item.assetType)
    }
}
