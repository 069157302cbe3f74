package editorui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.compose.ui.geometry.Rect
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
        val view = screen
        for (millis in longArrayOf(200, 500)) {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)
            view.forceLayout()
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
            view.layout(view.left, view.top, view.right, view.bottom)
        }
        // The sheet's settled offset reaches the editor after a debounce (16 ms) that runs in real
        // time, on kotlinx's timer thread: the wait leaves that thread room under load.
        Thread.sleep(100)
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

    private val screen get() = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!.view

    /** Whether the bounds (px in the screen's root) lie within the screen. */
    private fun onScreen(bounds: Rect) = !bounds.isEmpty && bounds.left >= 0 && bounds.top >= 0 && bounds.right <= screen.width && bounds.bottom <= screen.height

    /** The first node that matches. */
    private fun node(node: SemanticsNode = root(), match: (SemanticsNode) -> Boolean): SemanticsNode? =
        node.takeIf(match) ?: node.children.firstNotNullOfOrNull { node(it, match) }

    /** The node that shows the label as its own text or description. */
    private fun at(label: String) = node { node ->
        label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }!!

    /**
     * A finger on the window where the node is laid out: down at its centre, which must lie inside the screen,
     * moved [dx] pixels across (none: a tap), up.
     */
    private fun touch(node: SemanticsNode, dx: Float = 0f) {
        val centre = node.boundsInRoot.center
        assertTrue("$centre", onScreen(Rect(centre, 1f)))
        val origin = IntArray(2).also { screen.getLocationInWindow(it) }
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) {
            val event = android.view.MotionEvent.obtain(down, down + step * 16L, action, origin[0] + centre.x + dx * step / 10, origin[1] + centre.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        send(android.view.MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) {
            send(android.view.MotionEvent.ACTION_MOVE, step)
            // A frame between moves: the screen recomposes (a slider takes its new value) as the finger goes.
            if (dx != 0f) ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        }
        send(android.view.MotionEvent.ACTION_UP, 10)
        idle()
    }

    /** Taps where the dock's Elements and the library's Star are laid out. */
    @Test
    fun elementsShowsItsCategoriesAndAssetsAndATapAddsTheAssetToThePage() {
        start()
        touch(at("Elements"))
        assertTrue(texts().containsAll(listOf("Shapes", "Stickers")))
        assertTrue(descriptions().containsAll(listOf("Rectangle", "Ellipse", "Star", "Sun", "Cloud", "Leaf")))
        assertTrue(graphics().isEmpty())

        touch(at("Star"))
        val block = graphics().single()
        assertEquals(page(), ask { BlockNativeApi.getParent(engineId, block, it) })
        val uri = ask { BlockNativeApi.getString(engineId, block, "fill/image/imageFileURI", it) }.toString()
        assertTrue(uri, uri.endsWith("stubs/assetserver/ly.img.vectorpath/images/star.png"))
        // The library closes its sheet on a tap: the dock shows alone again.
        assertNull(controller.sheetState.value)
        assertFalse("Star" in descriptions())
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

    /** The sheet (the node that offers to dismiss it while it shows) within the screen, then below it. */
    @Test
    fun backOrTheSheetsCloseHidesTheSheetAndTheDockShowsAgain() {
        start()
        for (close in listOf({ activity.onBackPressedDispatcher.onBackPressed() }, { touch(at("close")) })) {
            touch(at("Elements"))
            val sheet = node { SemanticsActions.Dismiss in it.config }!!
            assertTrue(onScreen(sheet.boundsInRoot))
            assertTrue("Shapes" in texts())
            close()
            idle()
            assertNull(controller.sheetState.value)
            assertTrue(node { it.id == sheet.id }!!.positionInRoot.y >= screen.height)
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

    // The image block's effect sheets (Filter, Effect): an image block from the Elements library.

    /** Adds the Elements library's "Sun" (a graphic block with an image fill) by taps; the editor selects the added block. */
    private fun selectANewImage(): Int {
        touch(at("Elements"))
        touch(at("Sun"))
        return graphics().single()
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

    /** The Adjustments sheet over an image block that the Elements library added: a finger drags Brightness's slider (the first) right. */
    @Test
    fun adjustmentsShowsItsSlidersAndAChangeReachesTheImageBlock() {
        start()
        val image = selectANewImage()
        touch(at("Adjustments"))
        assertTrue(texts().toString(), texts().containsAll(listOf("Adjustments", "Brightness", "Saturation", "Contrast", "Sharpness")))

        val brightness = { node { SemanticsActions.SetProgress in it.config }!! }
        touch(brightness(), 60f)
        val effect = (ask { BlockNativeApi.getEffects(engineId, image, it) } as List<*>).single() as Int
        assertEquals("//ly.img.ubq/effect/adjustments", ask { BlockNativeApi.getType(engineId, effect, it) })
        val value = ask { BlockNativeApi.getFloat(engineId, effect, "effect/adjustments/brightness", it) } as Float
        assertTrue("$value", value > 0f)
        // The sheet reads the block's effect again: the slider shows the new value.
        assertEquals(value, brightness().config[SemanticsProperties.ProgressBarRangeInfo].current)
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
        touch(at("0°"), -120f)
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
        touch(at("0°"), -120f)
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

    // The Format sheet's font list and the colour rows' picker.

    /** The back arrow of the header titled [title]: the button left of the title, on its line. */
    private fun backOf(title: String): SemanticsNode {
        val header = at(title).boundsInRoot
        fun buttons(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap { buttons(it) }
        return buttons(root()).filter { it.boundsInRoot.right <= header.left && Math.abs(it.boundsInRoot.center.y - header.center.y) < 1f }
            .maxBy { it.boundsInRoot.right }
    }

    /** Taps where Format, the font row, a typeface and the list's back arrow are laid out. */
    @Test
    fun theFontRowListsTheTypefacesAndAPickedOneBecomesTheTextsTypeface() {
        start()
        val text = selectTheGreeting()
        touch(at("Format"))
        touch(at("Font"))
        assertTrue(texts().toString(), texts().containsAll(listOf("Roboto", "Open Sans", "Playfair Display")))
        assertFalse("AG" in texts())
        fun marked(node: SemanticsNode = root()): List<String> =
            (if (node.config.getOrNull(SemanticsProperties.Selected) == true) nodeTexts(node) else emptyList()) + node.children.flatMap { marked(it) }
        assertEquals(listOf("Roboto"), marked())
        touch(at("Open Sans"))
        assertEquals("Open Sans", (ask { BlockNativeApi.getTypeface(engineId, text, it) } as ly.img.engine.Typeface).name)
        assertEquals(listOf("Open Sans"), marked())
        touch(backOf("Font"))
        idle() // the sheet moves to the page's anchors
        assertTrue(onScreen(at("AG").boundsInRoot))
        assertTrue(texts().toString(), texts().containsAll(listOf("Font", "Open Sans", "AG")))
        assertFalse("Playfair Display" in texts())
    }

    /**
     * The fill row's picker button (last in its row), then the stroke row's: the picker shows the row's colour,
     * its sliders dragged to red reach the text, its back arrow leads to the sheet.
     */
    @Test
    fun aColourRowsPickerShowsItsColourAndAChangeToRedReachesTheText() {
        start()
        val text = selectTheGreeting()
        touch(at("Fill & Stroke"))
        for ((row, title, key) in listOf(Triple(0, "Fill", "fill/solid/color"), Triple(1, "Stroke", "stroke/color"))) {
            touch(colourRows()[row].last())
            assertTrue(texts().toString(), title in texts())
            val colour = androidx.compose.ui.graphics.Color((colourOf(text, key) ?: 0L).toULong())
            fun sliders(node: SemanticsNode = root()): List<SemanticsNode> =
                listOfNotNull(node.takeIf { SemanticsActions.SetProgress in it.config }) + node.children.flatMap { sliders(it) }
            assertEquals(listOf(colour.red, colour.green, colour.blue, colour.alpha), sliders().map { it.config[SemanticsProperties.ProgressBarRangeInfo].current })
            // R and A to the right edge, G and B to the left: from the sliders' centre, half the screen less a pixel.
            val edge = screen.width / 2f - 1
            for ((channel, dx) in listOf(0 to edge, 1 to -edge, 2 to -edge, 3 to edge)) touch(sliders()[channel], dx)
            assertEquals(androidx.compose.ui.graphics.Color.Red.value.toLong(), colourOf(text, key))
            touch(backOf(title))
            idle() // the sheet moves to the page's anchors
            assertFalse(title in texts())
            assertTrue(colourRows().size == 2 && colourRows().flatten().all { onScreen(it.boundsInRoot) })
        }
        assertTrue(strokeEnabled(text))
    }

    /** Taps where Fill & Stroke and the fill card's red are laid out. */
    @Test
    fun aTappedColourInTheFillCardReachesTheTextBlocksFill() {
        start()
        val text = selectTheGreeting()
        touch(at("Fill & Stroke"))
        assertTrue(colourRows().flatten().all { onScreen(it.boundsInRoot) })
        val red = (app.color2.Palettes.basicColors[2] as settings.StrokeColor).value
        touch(colourRows()[0][3])
        assertEquals(red, colourOf(text, "fill/solid/color"))
    }
}
