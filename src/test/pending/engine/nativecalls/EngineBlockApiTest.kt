package engine.nativecalls

import android.graphics.BitmapFactory
import android.os.Looper
import app.scene.assets.BlockType
import app.scene.assets.EffectType
import app.scene.assets.EngineInstance
import app.scene.assets.FillDesignKind
import app.scene.assets.MimeType
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import ly.img.engine.ExportOptions
import ly.img.engine.VideoThumbnailResult
import ly.img.engine.internal.api.BaseApi
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EngineBlockApiTest {
    private val engine = EngineInstance("test", true, 1).apply {
        nativeEngineId = ++lastEngineId
        running.value = true
    }
    private val api = EngineBlockApi(engine, BlockNativeApi)

    @Test
    fun blocksAreCreatedAppendedInsertedAndReordered() {
        val page = api.getResultCode(BlockType.page)
        val a = api.getResultCode(BlockType.graphic)
        val b = api.getResultCode(BlockType.text)
        val c = api.getResultCode(BlockType.graphic)
        assertNull(api.getOptionalIntProperty(a))
        api.setIntProperty(page, a)
        api.setIntProperty(page, b)
        api.setIntVector3(page, c, 0)
        assertEquals(listOf(c, a, b), api.getPropertyValues(page))
        assertEquals(page, api.getOptionalIntProperty(c))
        runBlocking { api.bringForward(c) }
        assertEquals(listOf(a, c, b), api.getPropertyValues(page))
        runBlocking { api.bringToFront(a) }
        assertEquals(listOf(c, b, a), api.getPropertyValues(page))
    }

    @Test
    fun typedPropertiesReadBack() {
        val block = api.getResultCode(BlockType.text)
        api.setLocked(block, true)
        api.setFloatProperty(0.5f, block, "opacity")
        api.setIntPropertyByName(block, 3, "text/maxLines")
        api.setNamedStringProperty("text/horizontalAlignment", block, "Center")
        api.setKeyedValue("text/text", block, "Hello")
        assertTrue(api.isSelected(block))
        assertEquals(0.5f, api.getFloatPropertyByName(block, "opacity"), 0f)
        assertEquals(3, api.getIntProperty(block, "text/maxLines"))
        assertEquals("Center", api.getStringAt(block, "text/horizontalAlignment"))
        assertEquals("Hello", api.getStringProperty(block, "text/text"))
    }

    @Test
    fun fillsShapesEffectsAndBlurFollowTheirSupport() {
        val graphic = api.getResultCode(BlockType.graphic)
        val group = api.getResultCode(BlockType.group)
        assertTrue(api.isAvailable(graphic))
        assertFalse(api.isAvailable(group))
        val fill = api.getKeyIndex(FillDesignKind.colorFill)
        api.setIntPair(graphic, fill)
        assertEquals(fill, api.getDataType(graphic))
        val shape = api.getBlockCount()
        api.setIntIndex(graphic, shape)
        assertEquals(shape, api.getIntValue(graphic))
        val effect = runBlocking { createEffect(api, api, EffectType.adjustments) }
        runBlocking { api.appendEffectCoroutine(graphic, effect) }
        assertEquals(listOf(effect), api.getIdList(graphic))
        assertTrue(runBlocking { api.supportsBlur(graphic) })
        assertFalse(runBlocking { api.supportsBlur(group) })
        runBlocking { api.setBlurEnabled(graphic, true) }
        assertTrue(runBlocking { IsBlurEnabled(api, api, graphic) })
        // A failed native call fails the caller: a block without a fill has none to read.
        assertThrows(IllegalStateException::class.java) { api.getDataType(group) }
    }

    @Test
    fun blocksAreDuplicatedDestroyedAndGroupsEnteredAndLeft() {
        val group = api.getResultCode(BlockType.group)
        val child = api.getResultCode(BlockType.graphic)
        api.setIntProperty(group, child)
        api.setKeyedValue("name", child, "star")
        val copy = api.getBlockType(group)
        val copiedChild = api.getPropertyValues(copy).single()
        assertEquals("star", api.getStringProperty(copiedChild as Int, "name"))
        api.deleteBlock(copy)
        assertEquals(listOf(child), api.findBlockIds("star"))
        runBlocking { api.enterGroup(group) }
        assertEquals(listOf(child), api.getBlockIds())
        runBlocking { api.exitGroup(child) }
        assertEquals(listOf(group), api.getBlockIds())
    }

    @Test
    fun exportGivesAnImageOfTheAskedSize() {
        val block = api.getResultCode(BlockType.page)
        val image = runBlocking {
            suspendCancellableCoroutine<ByteBuffer> { cont ->
                val callback = BaseApi.NativeCallbackImpl<ByteBuffer, Unit>(cont)
                runBlocking {
                    exportCall(BlockNativeApi, engine, callback, {}, block, MimeType.PNG, ExportOptions(8, 6))
                }
            }
        }
        val bytes = ByteArray(image.remaining()).also { image.get(it) }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        assertEquals(8, bounds.outWidth)
        assertEquals(6, bounds.outHeight)
    }

    @Test
    fun thumbnailsStopWhenTheCollectorIsDone() {
        val video = api.getResultCode(BlockType.graphic)
        api.setDoubleValue(video, 2.0)
        val frames = ArrayList<VideoThumbnailResult>()
        val thumbnails = callbackFlow {
            generateThumbnailAction(this, api, Ref.ObjectRef(), api, video, 4, 0.0, 1.5, 3, Ref.ObjectRef())
        }
        CoroutineScope(Dispatchers.Unconfined).launch { frames += thumbnails.take(1).toList() }
        val looper = shadowOf(Looper.getMainLooper())
        looper.runOneTask()
        assertEquals(4, frames.single().width)
        // The other two frames of the 2 s at 1.5 frames a second were cancelled, not posted.
        assertTrue(looper.isIdle)
    }

    @Test
    fun callsOnAStoppedEngineFailInCheckAvailable() {
        val block = api.getResultCode(BlockType.graphic)
        engine.running.value = false
        val error = assertThrows(IllegalStateException::class.java) { api.getPropertyValues(block) }
        assertEquals("Engine is unavailable.", error.message)
    }

    private companion object {
        var lastEngineId = 0
    }
}
