package editorui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.camera.CameraScreenReader
import app.editor.engine.toColorLong
import editor.EditorSession
import editor.InputText
import java.util.concurrent.TimeUnit
import ly.img.editor.flutter.plugin.activity.EditorActivity
import ly.img.engine.internal.api.NativeCallback
import ly.img.engine.internal.api.block.BlockNativeApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The design editor's sheets, from EditorActivity's start behind the licence check (its config's base
 * URI the asset server's stand-in, stubs/assetserver): the page selected through the engine, the dock
 * opens its libraries in the editor's sheet host.
 */
@RunWith(RobolectricTestRunner::class)
class EditorSheetsTest {
    @After
    fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private lateinit var activity: EditorActivity

    /**
     * Idles the main looper, with the screen laid out (Robolectric draws no frame: the sheet's lazy rows compose
     * when measured), and again once the sheet has moved to the anchors that its measure gave.
     */
    private fun idle() {
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
        for (millis in longArrayOf(200, 500)) {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
        }
        // The sheet's settled offset reaches the editor after a debounce that runs in real time.
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
    }

    private val controller get() = androidx.lifecycle.ViewModelProvider(
        activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {},
    ).get(app.editor.state.EditorViewModel::class.java)

    private val engineId get() = controller.engine.getEngineId()

    private val done = object : NativeCallback {
        override fun onResult(result: Any?) {}
        override fun onFailure(message: String) = throw IllegalStateException(message)
    }

    /** The design editor, started as an app starts it, its scene loaded and its page selected through the engine. */
    private fun start() {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (controller.isLoading.value as Boolean && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        BlockNativeApi.setSelected(engineId, page(), true, done)
        idle()
    }

    private fun ask(request: (NativeCallback) -> Unit): Any? {
        var answer: Any? = null
        request(object : NativeCallback {
            override fun onResult(result: Any?) { answer = result }
            override fun onFailure(message: String) = throw IllegalStateException(message)
        })
        return answer
    }

    private fun page() = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/page").first()

    private fun graphics() = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/graphic")

    private fun root() = CameraScreenReader.root(activity)

    private fun descriptions(node: SemanticsNode = root()): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    private fun texts() = CameraScreenReader.texts(activity)

    /** Taps the node that the label describes. */
    private fun tap(label: String, node: SemanticsNode = root()): Boolean {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && label in descriptions(node)) return onClick.action?.invoke() ?: false
        return node.children.any { tap(label, it) }
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { nodeTexts(it) }

    /** Taps the innermost clickable node that shows the text. */
    private fun press(text: String, node: SemanticsNode = root()): Boolean {
        if (node.children.any { press(text, it) }) return true
        val onClick = node.config.getOrNull(SemanticsActions.OnClick) ?: return false
        return text in nodeTexts(node) && (onClick.action?.invoke() ?: false)
    }

    /** Selects the scene's text block ("Greeting") through the engine, in the page's place. */
    private fun selectTheGreeting(): Int {
        val text = BlockNativeApi.findAllOfType(engineId, "//ly.img.ubq/text").single()
        BlockNativeApi.setSelected(engineId, page(), false, done)
        BlockNativeApi.setSelected(engineId, text, true, done)
        idle()
        return text
    }

    private fun type(text: String, node: SemanticsNode = root()): Boolean {
        val setText = node.config.getOrNull(SemanticsActions.SetText)
        if (setText != null) return setText.action?.invoke(AnnotatedString(text)) ?: false
        return node.children.any { type(text, it) }
    }

    @Test
    fun elementsShowsItsCategoriesAndAssetsAndATapAddsTheAssetToThePage() {
        start()
        assertTrue(CameraScreenReader.click(activity, "Elements"))
        idle()
        assertTrue(texts().containsAll(listOf("Shapes", "Stickers")))
        assertTrue(descriptions().containsAll(listOf("Rectangle", "Ellipse", "Star", "Sun", "Cloud", "Leaf")))
        assertTrue(graphics().isEmpty())

        assertTrue(tap("Sun"))
        idle()
        val block = graphics().single()
        assertEquals(page(), ask { BlockNativeApi.getParent(engineId, block, it) })
        val uri = ask { BlockNativeApi.getString(engineId, block, "fill/image/imageFileURI", it) }.toString()
        assertTrue(uri, uri.endsWith("stubs/assetserver/ly.img.sticker/images/sun.png"))
        // The library closes its sheet on a tap: the dock shows alone again.
        assertNull(controller.sheetState.value)
        assertFalse("Sun" in descriptions())
    }

    @Test
    fun overlaysSearchShowsTheMatchingAssetOrTheEmptyState() {
        start()
        assertTrue(CameraScreenReader.click(activity, "Overlays"))
        idle()
        assertTrue(descriptions().containsAll(listOf("Sun", "Cloud", "Leaf")))
        assertTrue(tap("search"))
        idle()
        assertTrue(type("leaf"))
        idle()
        assertEquals(listOf("Leaf"), descriptions().filter { it in listOf("Sun", "Cloud", "Leaf") })
        assertTrue(type("volcano"))
        idle()
        assertTrue(descriptions().none { it in listOf("Sun", "Cloud", "Leaf") })
        assertTrue(texts().toString(), activity.getString(ly.img.android.pesdk.ui.R.string.asset_library_empty) in texts())
    }

    @Test
    fun backOrTheSheetsCloseHidesTheSheetAndTheDockShowsAgain() {
        start()
        for (close in listOf({ activity.onBackPressedDispatcher.onBackPressed() }, { assertTrue(tap("close")) })) {
            assertTrue(CameraScreenReader.click(activity, "Elements"))
            idle()
            assertTrue("Shapes" in texts())
            close()
            idle()
            assertNull(controller.sheetState.value)
            assertFalse("Shapes" in texts())
            assertTrue(texts().containsAll(listOf("Overlays", "Effect", "Elements", "Camera", "Crop")))
            assertFalse(activity.isFinishing)
        }
    }

    @Test
    fun fillAndStrokeShowsTheStrokePanelAndAPickedStyleReachesTheTextBlock() {
        start()
        val text = selectTheGreeting()
        BlockNativeApi.setStrokeEnabled(engineId, text, true, done)
        assertTrue(CameraScreenReader.click(activity, "Fill & Stroke"))
        idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("Style", "Position", "Join", "Solid", "Dashed", "Inner", "Bevel")))
        assertTrue(press("Dashed"))
        idle()
        assertEquals("Dashed", ask { BlockNativeApi.getString(engineId, text, "stroke/style", it) })
    }

    // The image block's effect sheets (Filter, Effect): an image block from the Elements library, selected through the engine.

    /** Adds the Elements library's "Sun" (a graphic block with an image fill) and selects it through the engine, in the page's place. */
    private fun selectANewImage(): Int {
        assertTrue(CameraScreenReader.click(activity, "Elements"))
        idle()
        assertTrue(tap("Sun"))
        idle()
        val image = graphics().single()
        BlockNativeApi.setSelected(engineId, page(), false, done)
        BlockNativeApi.setSelected(engineId, image, true, done)
        idle()
        return image
    }

    /** The block's effects, each as its type. */
    private fun effectTypes(block: Int) = (ask { BlockNativeApi.getEffects(engineId, block, it) } as List<*>)
        .map { effect -> ask { BlockNativeApi.getType(engineId, effect as Int, it) } }

    @Test
    fun filterListsItsFiltersAndAPickReachesTheImageBlock() {
        start()
        val image = selectANewImage()
        assertTrue(CameraScreenReader.click(activity, "Filter"))
        idle()
        assertTrue(descriptions().toString(), descriptions().containsAll(listOf("Warm", "Cool", "Mono", "Ocean", "Sunset")))
        assertTrue(tap("Mono"))
        idle()
        assertEquals(listOf("//ly.img.ubq/effect/lut_filter"), effectTypes(image))
        val lut = (ask { BlockNativeApi.getEffects(engineId, image, it) } as List<*>).single() as Int
        val uri = ask { BlockNativeApi.getString(engineId, lut, "//ly.img.ubq/effect/lut_filter/lutFileURI", it) }.toString()
        assertTrue(uri, uri.endsWith("stubs/assetserver/ly.img.filter.lut/images/mono.png"))
    }

    @Test
    fun effectListsItsEffectsAndAPickReachesTheImageBlock() {
        start()
        val image = selectANewImage()
        assertTrue(CameraScreenReader.click(activity, "Effect"))
        idle()
        assertTrue(descriptions().toString(), descriptions().containsAll(listOf("Pixelize", "Vignette", "Half Tone")))
        assertTrue(tap("Vignette"))
        idle()
        assertEquals(listOf("//ly.img.ubq/effect/vignette"), effectTypes(image))
    }

    /** The Adjustments sheet over an image block that the Elements library added, selected through the engine. */
    @Test
    fun adjustmentsShowsItsSlidersAndAChangeReachesTheImageBlock() {
        start()
        val image = selectANewImage()
        assertTrue(CameraScreenReader.click(activity, "Adjustments"))
        idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("Adjustments", "Brightness", "Saturation", "Contrast", "Sharpness")))

        fun sliders(node: SemanticsNode = root()): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.SetProgress in it.config }) + node.children.flatMap { sliders(it) }
        assertTrue(sliders().first().config[SemanticsActions.SetProgress].action!!.invoke(0.5f))
        idle()
        val effect = (ask { BlockNativeApi.getEffects(engineId, image, it) } as List<*>).single() as Int
        assertEquals("//ly.img.ubq/effect/adjustments", ask { BlockNativeApi.getType(engineId, effect, it) })
        assertEquals(0.5f, ask { BlockNativeApi.getFloat(engineId, effect, "effect/adjustments/brightness", it) })
        // The sheet reads the block's effect again: the slider shows the new value.
        assertEquals(0.5f, sliders().first().config[SemanticsProperties.ProgressBarRangeInfo].current)
    }

    @Test
    fun formatShowsTheFontPanelAndAChangeReachesTheTextBlock() {
        start()
        val text = selectTheGreeting()
        assertTrue(CameraScreenReader.click(activity, "Format"))
        idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("Font", "Roboto", "Regular", "AG", "Right", "Bottom", "Size")))
        assertTrue(press("AG"))
        idle()
        assertEquals("UPPERCASE", ask { BlockNativeApi.getString(engineId, text, "text/case", it) })
        assertTrue(tap("Bold"))
        idle()
        assertEquals(listOf(700), ask { BlockNativeApi.getTextFontWeights(engineId, text, -1, -1, it) })
        assertTrue(texts().toString(), "Bold" in texts())
    }

    // The Blur and Crop sheets.

    /** Drags a finger [dx] pixels across the screen from the node that shows [text] (down, moves, up). */
    private fun drag(text: String, dx: Float) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { text in nodeTexts(it) && it.children.none { child -> text in nodeTexts(child) } } ?: node.children.firstNotNullOfOrNull { find(it) }
        val bounds = find(root())!!.boundsInRoot
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
        val x = bounds.center.x
        val y = bounds.center.y
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, at: Float, time: Long) {
            val event = android.view.MotionEvent.obtain(down, time, action, at, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, x, down)
        for (step in 1..10) send(android.view.MotionEvent.ACTION_MOVE, x + dx * step / 10, down + step * 16L)
        send(android.view.MotionEvent.ACTION_UP, x + dx, down + 176L)
        idle()
    }

    @Test
    fun blurListsItsBlursAndAPickReachesTheImageBlock() {
        start()
        val image = selectANewImage()
        assertTrue(CameraScreenReader.click(activity, "Blur"))
        idle()
        assertTrue(descriptions().toString(), descriptions().containsAll(listOf("Uniform", "Radial", "Linear")))
        assertTrue(tap("Radial"))
        idle()
        val blur = ask { BlockNativeApi.getBlur(engineId, image, it) } as Int
        assertEquals("//ly.img.ubq/blur/radial", ask { BlockNativeApi.getType(engineId, blur, it) })
        assertEquals(true, ask { BlockNativeApi.isBlurEnabled(engineId, image, it) })
    }

    @Test
    fun cropShowsItsControlsAndAStraightenReachesTheImageBlock() {
        start()
        val image = selectANewImage()
        assertTrue(CameraScreenReader.click(activity, "Crop"))
        idle()
        assertTrue(texts().toString(), texts().containsAll(listOf("Rotate", "Flip", "0°")))
        assertFalse("Reset" in texts())
        drag("0°", -120f)
        val degrees = Math.toDegrees((ask { BlockNativeApi.getCropRotation(engineId, image, it) } as Float).toDouble())
        assertTrue(degrees.toString(), Math.round(degrees) != 0L)
        assertTrue(texts().toString(), "${Math.round(degrees)}°" in texts())
    }

    @Test
    fun resetBringsTheUncroppedStateBack() {
        start()
        val image = selectANewImage()
        assertTrue(CameraScreenReader.click(activity, "Crop"))
        idle()
        assertTrue(press("Flip"))
        drag("0°", -120f)
        assertEquals(true, ask { BlockNativeApi.getBoolean(engineId, image, "crop/flipHorizontal", it) })
        assertTrue(press("Reset"))
        idle()
        assertEquals(0f, ask { BlockNativeApi.getCropRotation(engineId, image, it) })
        assertEquals(false, ask { BlockNativeApi.getBoolean(engineId, image, "crop/flipHorizontal", it) })
        assertTrue(texts().toString(), "0°" in texts())
        assertFalse("Reset" in texts())
    }

    // The Fill & Stroke sheet's colour rows: the fill card's, then the stroke panel's (each the
    // no-colour swatch, the configuration's palette, the picker button).

    /** The sheet's colour rows, in order: nodes whose children are all unlabelled clickable swatches. */
    private fun colourRows(node: SemanticsNode = root()): List<List<SemanticsNode>> {
        val swatches = node.children.filter { it.config.getOrNull(SemanticsActions.OnClick) != null && nodeTexts(it).isEmpty() && descriptions(it).isEmpty() }
        return (if (swatches.size > 2 && swatches.size == node.children.size) listOf(swatches) else emptyList()) + node.children.flatMap { colourRows(it) }
    }

    private fun colourOf(block: Int, key: String) = (ask { BlockNativeApi.getColor(engineId, block, key, it) } as ly.img.engine.RGBAColor?)?.toColorLong()

    private fun strokeEnabled(block: Int) = ask { BlockNativeApi.isStrokeEnabled(engineId, block, it) } as Boolean

    @Test
    fun aTappedColourGivesTheTextBlockItsStrokeAndTheNoColourSwatchTurnsItOff() {
        start()
        val text = selectTheGreeting()
        assertTrue(CameraScreenReader.click(activity, "Fill & Stroke"))
        idle()
        assertFalse(strokeEnabled(text))
        val blue = (app.color2.Palettes.basicColors.first() as settings.StrokeColor).value
        assertTrue(colourRows()[1][1].config[SemanticsActions.OnClick].action!!())
        idle()
        assertTrue(strokeEnabled(text))
        assertEquals(blue, colourOf(text, "stroke/color"))
        assertTrue("Style" in texts())
        assertTrue(colourRows()[1][0].config[SemanticsActions.OnClick].action!!())
        idle()
        assertFalse(strokeEnabled(text))
        assertFalse("Style" in texts())
    }

    // The Format sheet's font list and the colour rows' picker, by a finger on the laid-out nodes.

    /** The innermost node that shows [text]. */
    private fun showing(text: String, node: SemanticsNode = root()): SemanticsNode? =
        node.takeIf { text in nodeTexts(it) && it.children.none { child -> text in nodeTexts(child) } } ?: node.children.firstNotNullOfOrNull { showing(text, it) }

    /**
     * A finger down at the on-screen centre of [node] (inside the screen), and up there (a tap) or after a
     * move of [dx] pixels (to the screen's edge at most), a frame apart (the screen recomposes between moves).
     */
    private fun swipe(node: SemanticsNode, dx: Float = 0f) {
        val view = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view
        val (x, y) = node.boundsInRoot.center
        assertTrue("($x, $y) is off the screen", x in 0f..view.width.toFloat() && y in 0f..view.height.toFloat())
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, at: Float, time: Long) {
            val event = android.view.MotionEvent.obtain(down, time, action, at, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        val to = (x + dx).coerceIn(1f, view.width - 1f)
        send(android.view.MotionEvent.ACTION_DOWN, x, down)
        if (dx != 0f) for (step in 1..10) {
            send(android.view.MotionEvent.ACTION_MOVE, x + (to - x) * step / 10, down + step * 16L)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(android.view.MotionEvent.ACTION_UP, to, down + 176L)
        idle()
    }

    private fun touch(text: String) = swipe(showing(text)!!)

    /** The back arrow of the header titled [title]: the button left of the title, on its line. */
    private fun backOf(title: String): SemanticsNode {
        val header = showing(title)!!.boundsInRoot
        fun buttons(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { buttons(it) }
        return buttons(root()).filter { it.boundsInRoot.right <= header.left && Math.abs(it.boundsInRoot.center.y - header.center.y) < 1f }
            .maxBy { it.boundsInRoot.right }
    }

    @Test
    fun theFontRowListsTheTypefacesAndAPickedOneBecomesTheTextsTypeface() {
        start()
        val text = selectTheGreeting()
        touch("Format")
        touch("Font")
        assertTrue(texts().toString(), texts().containsAll(listOf("Roboto", "Open Sans", "Playfair Display")))
        assertFalse("AG" in texts())
        fun marked(node: SemanticsNode = root()): List<String> =
            (if (node.config.getOrNull(SemanticsProperties.Selected) == true) nodeTexts(node) else emptyList()) + node.children.flatMap { marked(it) }
        assertEquals(listOf("Roboto"), marked())
        touch("Open Sans")
        assertEquals("Open Sans", (ask { BlockNativeApi.getTypeface(engineId, text, it) } as ly.img.engine.Typeface).name)
        assertEquals(listOf("Open Sans"), marked())
        swipe(backOf("Font"))
        assertTrue(texts().toString(), texts().containsAll(listOf("Font", "Open Sans", "AG")))
        assertFalse("Playfair Display" in texts())
    }

    /** The fill row's picker, then the stroke row's: the picker shows the row's colour, a change to red reaches the text, back the sheet. */
    @Test
    fun aColourRowsPickerShowsItsColourAndAChangeToRedReachesTheText() {
        start()
        val text = selectTheGreeting()
        touch("Fill & Stroke")
        for ((row, title, key) in listOf(Triple(0, "Fill", "fill/solid/color"), Triple(1, "Stroke", "stroke/color"))) {
            swipe(colourRows()[row][3], -200f)
            swipe(colourRows()[row].last())
            assertTrue(texts().toString(), title in texts())
            val colour = androidx.compose.ui.graphics.Color((colourOf(text, key) ?: 0L).toULong())
            fun sliders(node: SemanticsNode = root()): List<SemanticsNode> =
                listOfNotNull(node.takeIf { SemanticsActions.SetProgress in it.config }) + node.children.flatMap { sliders(it) }
            assertEquals(listOf(colour.red, colour.green, colour.blue, colour.alpha), sliders().map { it.config[SemanticsProperties.ProgressBarRangeInfo].current })
            for ((channel, dx) in listOf(0 to 400f, 1 to -400f, 2 to -400f, 3 to 400f)) swipe(sliders()[channel], dx)
            assertEquals(androidx.compose.ui.graphics.Color.Red.value.toLong(), colourOf(text, key))
            swipe(backOf(title))
            assertFalse(title in texts())
            assertEquals(2, colourRows().size)
        }
        assertTrue(strokeEnabled(text))
    }

    @Test
    fun aTappedColourInTheFillCardReachesTheTextBlocksFill() {
        start()
        val text = selectTheGreeting()
        assertTrue(CameraScreenReader.click(activity, "Fill & Stroke"))
        idle()
        val red = (app.color2.Palettes.basicColors[2] as settings.StrokeColor).value
        assertTrue(colourRows()[0][3].config[SemanticsActions.OnClick].action!!())
        idle()
        assertEquals(red, colourOf(text, "fill/solid/color"))
    }
}
