package editorui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import editor.EditorSession
import editor.InputText
import java.io.File
import java.util.concurrent.TimeUnit
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The design editor's contracts, from EditorActivity's start behind the licence check: the dock's
 * Camera and the inspector's Replace start their activity (recorded by Robolectric's shadow
 * activity), and the test answers it as the camera or the picker would.
 */
@RunWith(RobolectricTestRunner::class)
class EditorContractsTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private lateinit var activity: EditorActivity

    private fun idle() {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
        view.forceLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
        view.layout(view.left, view.top, view.right, view.bottom)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    /** Idles until [done] holds (the upload and apply run in the view models' scopes). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
    }

    private val controller get() = androidx.lifecycle.ViewModelProvider(
        activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    private val engineId get() = controller.engine.getEngineId()

    private fun ask(request: (NativeCallback) -> Unit): Any? {
        var answer: Any? = null
        request(object : NativeCallback {
            override fun onResult(result: Any?) { answer = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return answer
    }

    private fun start(camera: Boolean = true) {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        if (camera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The file provider keeps each authority's roots in a static cache: drop those of an earlier
        // test's files folder (Robolectric gives each test its own).
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idleUntil { !(controller.isLoading.value as Boolean) }
        // The sheet's first settled (hidden) offset reaches the editor after a debounce that runs in real time.
        Thread.sleep(50)
        idle()
    }

    private fun graphics() = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/graphic")

    private fun page() = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/page").first()

    private fun fillUri(block: Int) =
        ask { BlockNativeApi.getString(engineId, ask { BlockNativeApi.getFill(engineId, block, it) } as Int, "fill/image/imageFileURI", it) }

    /** A small PNG in [file]. */
    private fun writePng(file: File) = file.outputStream().use {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366ff.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun descriptions(node: SemanticsNode = CameraScreenReader.root(activity)): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    private fun tap(label: String, node: SemanticsNode = CameraScreenReader.root(activity)): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && label in descriptions(node)) return onClick.action?.invoke() ?: false
        return node.children.any { tap(label, it) }
    }

    /** A finger's down and up at the on-screen centre of the button that shows [label]. */
    private fun press(label: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { SemanticsActions.OnClick in it.config && label in CameraScreenReader.texts(it) }
                ?: node.children.firstNotNullOfOrNull { find(it) }
        val centre = find(CameraScreenReader.root(activity))!!.boundsInRoot.center
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
        assertTrue(centre.x in 0f..view.width.toFloat() && centre.y in 0f..view.height.toFloat())
        val down = android.os.SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(down, down + 50L * action, action, centre.x, centre.y, 0).also { view.dispatchTouchEvent(it) }.recycle()
    }

    /** Taps Camera: the system is asked for the camera (its dialog starts, no capture); the user answers it. */
    private fun tapCameraAndAnswer(grant: Boolean) {
        press("Camera")
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", dialog.action)
        val asked = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked)
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(if (grant) 0 else -1)))
        idle()
    }

    /** Without the camera granted, its Camera asks the system for it; granted, the capture starts and the saved photo is a new image block. */
    @Test
    fun cameraAsksForThePermissionAndOnceGrantedTheCaptureAddsTheImage() {
        start(camera = false)
        tapCameraAndAnswer(grant = true)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        writePng(File(activity.filesDir, uri.lastPathSegment!!))
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        idleUntil { graphics().isNotEmpty() }
        assertEquals(page(), ask { BlockNativeApi.getParent(engineId, graphics().single(), it) })
        assertEquals(uri.toString(), fillUri(graphics().single()))
    }

    /** The camera denied: no capture starts and nothing is added; the next tap asks again. */
    @Test
    fun cameraDeniedStartsNothingAndTheNextTapAsksAgain() {
        start(camera = false)
        for (tap in 1..2) {
            tapCameraAndAnswer(grant = false)
            assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
            assertTrue(graphics().isEmpty())
        }
    }

    /** The dock's Camera starts the capture into a file: a saved photo is a new image block on the page, a cancelled one adds nothing. */
    @Test
    fun cameraCapturesIntoAFileAndTheSavedPhotoIsANewImageBlock() {
        start()
        for (resultCode in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            assertTrue(CameraScreenReader.click(activity, "Camera"))
            idle()
            val capture = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
            val uri = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            assertEquals("ly.img.android.pesdk.ui.ly.img.editor.fileprovider", uri.authority)
            if (resultCode == Activity.RESULT_OK) writePng(File(activity.filesDir, uri.lastPathSegment!!))
            shadowOf(activity).receiveResult(capture.intent, resultCode, null)
            if (resultCode == Activity.RESULT_CANCELED) {
                idle()
                assertTrue(graphics().isEmpty())
            } else {
                idleUntil { graphics().isNotEmpty() }
                val block = graphics().single()
                assertEquals(page(), ask { BlockNativeApi.getParent(engineId, block, it) })
                assertEquals(uri.toString(), fillUri(block))
            }
        }
    }

    /** Replace on a selected image starts the picker for images: a picked PNG is the block's fill, a cancelled pick keeps the image. */
    @Test
    fun replaceOnASelectedImagePicksAnImageThatTheBlockShows() {
        start()
        assertTrue(CameraScreenReader.click(activity, "Elements"))
        idle()
        assertTrue(tap("Sun"))
        idleUntil { graphics().isNotEmpty() }
        val block = graphics().single()
        val sun = fillUri(block).toString()
        assertTrue(sun, sun.endsWith("sun.png"))
        // The added block is selected: the inspector shows its tools.
        assertEquals(true, ask { BlockNativeApi.isSelected(engineId, block, it) })
        idleUntil { "Replace" in CameraScreenReader.texts(activity) }
        val png = File(activity.cacheDir, "picked.png").also { writePng(it) }
        for (resultCode in listOf(Activity.RESULT_CANCELED, Activity.RESULT_OK)) {
            assertTrue(CameraScreenReader.click(activity, "Replace"))
            idle()
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            assertEquals("image/*", pick.intent.type)
            shadowOf(activity).receiveResult(pick.intent, resultCode, Intent().setData(Uri.fromFile(png)))
            if (resultCode == Activity.RESULT_CANCELED) {
                idle()
                assertEquals(sun, fillUri(block))
            } else {
                idleUntil { fillUri(block) != sun }
                assertEquals(Uri.fromFile(png).toString(), fillUri(block))
                assertEquals(listOf(block), graphics())
            }
        }
    }
}
