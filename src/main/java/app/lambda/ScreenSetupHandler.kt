/*
 * Serves as one untyped callback for several screen hooks. The eight constructor slots are cast to
 * different types in each mode, so a slot's meaning depends on mode and a wrong pairing fails with
 * ClassCastException only when invoked. Focus modes keep a focused flag and a resource handle in
 * step with the FocusState input and launch page-state coroutines, returning Unit. Mode 1 ignores
 * its input and returns a ScreenDisposable, and mode 3 maps tabs to a category list.
 */
package app.lambda

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.assets.model.LibraryCategory
import app.assets.model.LibraryTab
import app.render.ColorMode
import app.effects.stateClearCoroutine
import app.effects.stateSwapCoroutine
import app.focus.FocusState
import app.focus.hasFocus
import app.focus.responder.FocusResponder
import app.lifecycle.ViewLifecycleObserver
import app.page.ParamEntry
import app.page.PageHolder
import app.relocation.StateSaver
import app.resource.ResourceHandle
import app.resource.ResourceHolder
import app.resource.create
import app.scene.assets.EngineInstance
import app.scene.assets.SceneMode
import app.state2.ScreenDisposable
import app.state2.ScreenSetupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ly.img.android.pesdk.ui.panels.PanelIconFactory

// Four behaviours selected by mode:
//   0 = on focus change, process or clear the page state
//   1 = register a lifecycle observer for the view
//   2 = on focus change, swap the page state through the responder or clear it
//   3 = build the library categories for a scene mode
internal class ScreenSetupHandler(
    private val holder: Any?,
    private val scope: Any?,
    private val state: Any?,
    private val holderState: Any?,
    private val callback: Any?,
    private val extra: Any?,
    private val items: Any?,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Casts to generic types such as MutableState<Boolean> are unchecked, so a wrong type argument
     * surfaces only later when a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> {
            // The flag is written first and read back below, so the branch follows the new focus.
            val focused = state as MutableState<Boolean>
            focused.value = (input as FocusState).hasFocus()
            val handleState = holderState as MutableState<ResourceHandle?>
            if (focused.value) {
                // On gaining focus a new handle is created; a null holder leaves the handle null.
                handleState.value = (holder as ResourceHolder?)?.create()
                val coroutineScope = scope as CoroutineScope
                val pageState = callback as MutableState<PageHolder?>
                val source = extra as ParamEntry?
                val saver = items as StateSaver
                // launch does not suspend, so invoke returns without waiting for the job.
                coroutineScope.launch { ProcessStateJob(pageState, source, saver).process() }
            } else {
                // On losing focus the handle is released and cleared at once, while the page state
                // is cleared later in a coroutine.
                handleState.value?.release()
                handleState.value = null
                val coroutineScope = scope as CoroutineScope
                val pageState = callback as MutableState<PageHolder?>
                val source = extra as ParamEntry?
                coroutineScope.launch { ClearStateJob(source, pageState).clear() }
            }
            Unit
        }
        1 -> {
            val owner = scope as EngineInstance
            val colorMode = holderState as ColorMode
            val view = callback as View
            val observer = ViewLifecycleObserver(owner, state as MutableState<Boolean>, colorMode, view, 1)
            (holder as LifecycleOwner).lifecycle.addObserver(observer)
            // ScreenDisposable receives the same lifecycle owner and observer that were just
            // paired.
            ScreenDisposable(holder, observer, owner, extra as ScreenSetupState, items as () -> Unit)
        }
        // Same flow as mode 0, except the focused path calls stateSwapCoroutine with a
        // FocusResponder from items and the unfocused path calls stateClearCoroutine.
        2 -> {
            val focused = state as MutableState<Boolean>
            focused.value = (input as FocusState).hasFocus()
            val handleState = holderState as MutableState<ResourceHandle?>
            if (focused.value) {
                handleState.value = (holder as ResourceHolder?)?.create()
                val coroutineScope = scope as CoroutineScope
                val pageState = callback as MutableState<PageHolder?>
                val source = extra as ParamEntry?
                val responder = items as FocusResponder
                coroutineScope.launch { stateSwapCoroutine(pageState, source, responder) }
            } else {
                handleState.value?.release()
                handleState.value = null
                val coroutineScope = scope as CoroutineScope
                val pageState = callback as MutableState<PageHolder?>
                val source = extra as ParamEntry?
                coroutineScope.launch { stateClearCoroutine(pageState, source) }
            }
            Unit
        }
        else -> {
            // Here input is the scene mode, and the six category slots are read as named tabs.
            val type = input as SceneMode
            val tabs = holder as List<LibraryTab>
            val primaryTab = scope as LibraryCategory
            val sceneTab = state as LibraryCategory
            val gameTab = holderState as LibraryCategory
            val assetTab = callback as LibraryCategory
            val osTab = extra as LibraryCategory
            val optionsTab = items as LibraryCategory
            // Output follows the order of tabs; a repeated tab adds its category once per
            // occurrence.
            buildList {
                for (tab in tabs) {
                    // The when has no else, so it must cover every LibraryTab entry; a new entry
                    // needs a case here.
                    val category = when (tab) {
                        // SCRIPTS is chosen by PanelIconFactory from all six categories and the
                        // mode.
                        LibraryTab.SCRIPTS -> PanelIconFactory.select(primaryTab, sceneTab, gameTab, assetTab, osTab, optionsTab, type)
                        LibraryTab.TEXTURES -> primaryTab
                        // SHADERS and SCENES count only in VIDEO mode: tabs TEXTURES then SHADERS
                        // give primaryTab and sceneTab under VIDEO, and just primaryTab otherwise.
                        LibraryTab.SHADERS -> if (type == SceneMode.VIDEO) sceneTab else null
                        LibraryTab.SCENES -> if (type == SceneMode.VIDEO) gameTab else null
                        LibraryTab.MODELS -> assetTab
                        LibraryTab.PACKS -> osTab
                        LibraryTab.APPS -> optionsTab
                    }
                    // Null categories are dropped, so the result can be shorter than tabs.
                    if (category != null) {
                        add(category)
                    }
                }
            }
        }
    }
}
