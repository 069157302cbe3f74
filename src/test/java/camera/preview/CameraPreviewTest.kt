/*
 * Connects the engine's camera preview to a CameraX Preview under Robolectric and reads the
 * results from a pixel-stream fill block through BlockNativeApi. request acts as the camera,
 * asking the preview's surface provider for a 1280 by 720 surface. frame fakes a new frame on that
 * surface's texture. Both idle the main looper so posted work runs before the asserts. The first
 * test follows the fill's width, frame count and orientation through the request, a rotation and
 * the mirrored flag; the second stops the engine before the request.
 */
package camera.preview

import android.graphics.SurfaceTexture
import android.os.Looper
import android.util.Size
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import app.scene.assets.EngineInstance
import appcontext.ApplicationContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.ref.WeakReference

/** The engine camera's preview: its surface for the camera's request, its frames and its transform. */
@RunWith(RobolectricTestRunner::class)
class CameraPreviewTest {
    init {
        ApplicationContextHolder.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Each test instance gets its own engine, created and set running, so the preview sees a
     * running engine unless a test clears it.
     */
    private val engine = EngineInstance("camera-preview", false, 1).apply {
        nativeEngineId = coreApi.createEngine(-1, false, false)
        running.value = true
    }
    /**
     * The fill is created on that engine and passed to showCameraPreview. read queries its
     * properties.
     */
    private val fill = BlockNativeApi.newBlock(engine.getEngineId(), "//ly.img.ubq/fill/pixelStream")
    /**
     * Unconfined runs collectors on the thread that emits, so a new mirrored value takes effect
     * before the next line. tearDown cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()


    /**
     * read relies on getInt calling back before it returns, since value is returned right after
     * the call. Despite the method's name, string results such as "Left" come back this way too. A
     * failure is rethrown as IllegalStateException.
     */
    private fun read(key: String): Any? {
        var value: Any? = null
        BlockNativeApi.getInt(engine.getEngineId(), fill, key, object : ly.img.engine.internal.api.NativeCallback {
            override fun onResult(result: Any?) { value = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return value
    }

    /** Asks the preview's provider for a surface as a camera does, on the provider's executor. */
    private fun request(preview: Preview): SurfaceRequest {
        val request = SurfaceRequest(Size(1280, 720))
        // The call goes through the preview's own executor, as a camera's would, and the idle runs
        // whatever that posts to the main looper.
        preview.surfaceProviderExecutor.execute { preview.surfaceProvider.onSurfaceRequested(request) }
        shadowOf(Looper.getMainLooper()).idle()
        return request
    }

    private fun frame(request: SurfaceRequest) {
        val texture: SurfaceTexture = shadowOf(request.surface).surfaceTexture
        // Calls SurfaceTexture's static postEventFromNative with a weak reference to the texture,
        // taking the path a real frame-available event takes.
        ReflectionHelpers.callStaticMethod<Any>(SurfaceTexture::class.java, "postEventFromNative",
            ClassParameter.from(WeakReference::class.java, WeakReference(texture)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFillGetsTheCameraTextureAndFollowsItsTransformFromTheFirstFrame() {
        engine.startOffscreen()
        val mirrored = MutableStateFlow(false)
        var firstFrames = 0
        val preview = Preview.Builder().build()
        // The last lambda counts calls; after two frames it must have run only once.
        engine.showCameraPreview(preview, fill, mirrored, scope) { firstFrames++ }

        val request = request(preview)
        assertNotNull(request.surface)
        // As soon as the surface is provided, the fill holds the request's width and a frame count
        // of 1, before any frame arrives.
        assertEquals(1280, read("fill/pixelStream/width"))
        assertEquals(1, read("fill/pixelStream/frames"))

        // Before the first frame the rotation is kept, not shown.
        request.updateTransformationInfo(SurfaceRequest.TransformationInfo(90))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, read("fill/pixelStream/orientation"))

        // After two frames the counter stays at 1, the stored 90 degree rotation shows as "Left",
        // and frames goes from 1 to 3.
        frame(request)
        frame(request)
        assertEquals(1, firstFrames)
        assertEquals("Left", read("fill/pixelStream/orientation"))
        assertEquals(3, read("fill/pixelStream/frames"))

        // A new mirrored value alone switches the orientation to its mirrored name, with no frame
        // or idle in between.
        mirrored.value = true
        assertEquals("LeftMirrored", read("fill/pixelStream/orientation"))
    }

    @Test
    fun withoutARunningEngineTheRequestIsDeclined() {
        val preview = Preview.Builder().build()
        engine.showCameraPreview(preview, fill, MutableStateFlow(false), scope) {}
        // running is cleared after the preview is attached but before the request, so the state at
        // request time is what counts.
        engine.running.value = false
        val request = request(preview)
        assertNull(request.surface)
        // willNotProvideSurface returns false for a request that is already finished, so false
        // shows the provider had already settled it without a surface.
        assertEquals(false, request.willNotProvideSurface())
    }
}
