package app.editor.compose

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.camera.CameraScreenReader
import app.editor.state.EditorViewModel as ScreenViewModel
import app.scene.assets.BlockType
import editor.EditorSession
import editor.InputText
import kotlinx.coroutines.runBlocking
import ly.img.editor.flutter.plugin.activity.EditorActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/** The editor's compose files: the count row and the page selection by id. */
@RunWith(RobolectricTestRunner::class)
class EditorComposeJobsTest {
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The engine of the config's key stops again after each test. */
    @After
    fun stopTheConfigsEngine() = examples.DesignEditorExport.stopTheConfigsEngine()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The count row shows the book icon with its label and the count beside it. */
    @Test
    fun theCountRowShowsTheBookIconAndTheCount() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { BookIconItem(3, true)(currentComposer, 0) }
        idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf("Book"), all.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
        assertEquals(listOf("3"), all.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } })
    }

    /**
     * The cached lambdas compose the icon kinds (app.ui6.ContentLambda): the header nothing, the
     * others the preview, photo and cached icons, each with its label.
     */
    @Test
    fun theCachedLambdasComposeTheirIcons() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            listOf(ComposeLambdaCache.headerLambda, ComposeLambdaCache.contentLambda, ComposeLambdaCache.footerLambda, ComposeLambdaCache.overlayLambda)
                .forEach { it.invoke(currentComposer, 0) }
        }
        idle()
        val root = CameraScreenReader.find(activity.window.decorView, ViewRootForTest::class.java)!!
        val all = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
        assertEquals(listOf("Preview", "Photo", "Cached"), all.flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })
    }

    /**
     * A page id selects that page's position among the scene's pages in the controller's page index;
     * an id that is no page's writes -1 (the code's indexOf), on the editor screen that EditorActivity
     * starts, its engine standing as started with a two-page scene.
     */
    @Test
    fun aPageIdSelectsItsPositionInThePageIndex() {
        examples.DesignEditorExport.behindTheLicenceCheck(RuntimeEnvironment.getApplication())
        val intent = Intent(RuntimeEnvironment.getApplication(), EditorActivity::class.java).putExtras(Bundle().apply {
            putParcelable("intent_extra_config_cesdk", EditorSession("", "user", examples.DesignEditorExport.assetsBaseUri()))
            putParcelable("intent_extra_preset_cesdk", InputText.DESIGN)
        })
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        idle()
        val controller = androidx.lifecycle.ViewModelProvider(activity.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})
            .get(ScreenViewModel::class.java)
        val engine = controller.engine
        engine.nativeEngineId = engine.coreApi.createEngine(-1, false, false)
        engine.running.value = true
        val blocks = engine.blockApi
        val scene = runBlocking { engine.sceneApi.create() }
        val pages = listOf(blocks.getResultCode(BlockType.page), blocks.getResultCode(BlockType.page))
        pages.forEach { blocks.setIntProperty(scene, it) }
        assertEquals(pages, engine.sceneApi.getPages())
        val completion = object : Continuation<Unit> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Unit>) {}
        }
        SelectedIndexUpdater(controller, null).invoke(pages[1], completion)
        assertEquals(1, controller.pageIndex.value)
        SelectedIndexUpdater(controller, null).invoke(-5, completion)
        assertEquals(-1, controller.pageIndex.value)
        idle()
    }
}
