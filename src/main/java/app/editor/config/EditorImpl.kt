package app.editor.config

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.editor.EditorController
import app.editor.canvasState
import app.event.EditorEventSink
import app.scene.assets.EngineInstance
import contexts.Contexts
import scope.EditorContext

/**
 * The editor that the editor's scopes work in (scope.EditorContext): the Android context it runs
 * in, its engine, and the base URI that the engine resolves relative asset paths against.
 */
class EditorImpl(
    private val androidContext: Context,
    val engine: EngineInstance,
    val baseUri: Uri,
) : EditorContext {
    /** The editor's view model: the controller made for this editor sets itself here when it is created. */
    var viewModel: EditorController? = null

    /** The edit panel's toolbar title (EditPanelContent). */
    var title: String = ""

    /** The edit panel's toolbar subtitle; none until a panel sets one. */
    var subtitle: String? = null

    /** The edit panel's content under the toolbar (invoked with the header scope, composer, changed). */
    var panelContent: Function3<Any?, Any?, Int, Any?>? = null

    /** The edit panel's overlay, drawn over the panel (same arguments as [panelContent]). */
    var overlayContent: Function3<Any?, Any?, Int, Any?>? = null

    /** The editor configuration's overlay (editor scope, the screen's state, composer, changed), which the editor's screen composes over it: EngineSession sets it. */
    var configurationOverlay: Function4<*, *, *, *, *>? = null

    /** The editor UI's overlay component (EditorUiOverlay): invoked with the editor scope, composer and changed, it gives the component drawn over the canvas. */
    var overlay: Function3<Any?, Any?, Int, Any?>? = null

    /** What the overlay's dialogs send their events to (EditorStateRenderer): the editor's view model. */
    val config: EditorEventSink get() = viewModel!!

    fun context(): Context = androidContext

    /** The activity that the editor runs in (its event reducers close it): the one that its context is or wraps. */
    fun activity(): Activity = requireNotNull(Contexts.findActivity(androidContext)) { "The editor runs in no activity." }

    /** The canvas that the palette sheet shows the page's colours for: this editor's engine. */
    fun attachCanvas(): EngineInstance = engine

    /** The editor's engine (the loaders' and exporters' name for it). */
    fun engine(): EngineInstance = engine

    /** The editor's engine as the canvas menu's placement asks it: its block API and its settings. */
    fun config(): EditorConfig = EditorConfig(engine)

    /** The canvas layout state (insets, open sheet, touch); null until the editor's controller is made. */
    val stateFlow: kotlinx.coroutines.flow.StateFlow<app.editor.canvas.EditorState>?
        get() = viewModel?.canvasState

    /** The editor's view model, which the loaders and exporters report to. */
    fun assetSession(): EditorEventSink = viewModel!!
}
