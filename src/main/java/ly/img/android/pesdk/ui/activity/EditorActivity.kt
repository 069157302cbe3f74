/*
 * Runs the editor screen around one shared state handler. onCreate sets up the handler and the
 * requested orientation, then the theme, layer defaults, layout and menu state, and attaches the
 * activity to the handler; onDestroy detaches it. onResume and onPause wrap the smart sticker
 * provider's start and stop in a raise and a drop of the save operations' forced low priority.
 * Back presses go to a BackButton in the layout when there is one, otherwise to the menu state. On
 * save, the companion's P resolves an output uri and hands over to startExport, which may start
 * the export service and then sends the export to a live render target or to queued work.
 */
package ly.img.android.pesdk.ui.activity

import L1.h_2
import Sd.e0
import android.net.Uri
import app.activity.DispatchingFunction
import app.util3.Q_2
import java.io.File
import ly.img.android.pesdk.backend.model.state.SaveSettings
import output.ResultCode
import app.editor.actions.EditorActionLambda
import app.editor.actions.EditorActivity2
import app.gl.RenderSurface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import editor.StateHolder
import export.ExportService
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.applyDefaults
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.SmartStickerConfig
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperationPriority
import ly.img.android.pesdk.ui.model.state.UIConfigScreenOrientation
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.ui.widgets.BackButton
import ly.img.android.pesdk.utils.ThreadChecks
import ly.img.android.pesdk.utils.ThreadUtils
import panels.ScreenOrientation as Mode
import app.panel.PermissionUtils
import relocation.ModifierLambda
import app.task.WorkRunnable

open class EditorActivity : EditorActivity2() {

    /**
     * The layout resource given to setContentView in onCreate; both the root view and the back
     * button are looked up in this view tree.
     */
    @JvmField
    val layoutId: Int = 2131492920

    init {
        lazy(EditorActionLambda(this, 1))
    }

    /**
     * Set in onCreate to the layout's root view, or to the window's decor view when that id is
     * missing; onBackPressed casts it to ViewGroup, so either one must be a ViewGroup.
     */
    lateinit var rootView: View

    /**
     * Read from the state handler in onCreate and used by onBackPressed, so it has to be set
     * before any back press is handled.
     */
    lateinit var menuState: UiStateMenu

    final override fun onCreate(savedInstanceState: Bundle?) {
        // initStateHandler has to run first because applyScreenOrientation reads
        // UIConfigScreenOrientation from stateHandler, and both happen before super.onCreate.
        initStateHandler(savedInstanceState)
        applyScreenOrientation()

        super.onCreate(savedInstanceState)

        // The theme is set before setContentView, so the views inflated there use the theme
        // resource from UiConfigTheme.
        setTheme(stateHandler.get(UiConfigTheme::class).getThemeResId())
        stateHandler.get(LayerListSettings::class).applyDefaults()

        setContentView(layoutId)
        rootView = findViewById<View>(2131296748) ?: window.decorView
        menuState = stateHandler.get(UiStateMenu::class)
        // Attached only after the views and menuState exist; onDestroy calls detach before
        // super.onDestroy.
        stateHandler.attach(this)

        // With no state handler retained from the last configuration change, the show state is
        // marked dirty and dispatched as not ready.
        val retained = lastCustomNonConfigurationInstance

        if (retained == null) {
            stateHandler.get(EditorShowState::class).apply {
                isDirty = true
                dispatchStateChange("EditorShowState.IS_READY", false)
            }
        }
    }


    final override fun onResume() {
        super.onResume()
        // The increment here is balanced by the decrement at the end of onPause, which runs after
        // the provider has stopped, the reverse of the order here.
        RoxSaveOperationPriority.incrementForceLowPriority()
        try {
            // A missing class or any Exception thrown while starting the provider is swallowed, so
            // onResume carries on without the provider.
            stateHandler.get(SmartStickerConfig::class).apply {
                startProvider()
            }
        } catch (e: NoClassDefFoundError) { // Ignored when the provider is unavailable.
        } catch (e: Exception) {
        }
    }


    final override fun onPause() {
        super.onPause()
        try {
            stateHandler.get(SmartStickerConfig::class).apply {
                stopProvider()
            }
        } catch (e: NoClassDefFoundError) { // Ignored when the provider is unavailable.
        } catch (e: Exception) {
        }
        RoxSaveOperationPriority.decrementForceLowPriority()
    }


    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is passed on to PermissionUtils after the superclass handles it, so requests
        // made through that helper get their answers here.
        PermissionUtils.onRequestResult(requestCode, permissions, grantResults)
    }

    final override fun onDestroy() {
        stateHandler.detach(this)
        super.onDestroy()
    }

    final override fun onBackPressed() {
        // A BackButton found under this id takes over completely by running its own click
        // listener; the menu logic below runs only when the id is absent or the view is not a
        // BackButton.
        val backButton = (rootView as ViewGroup).findViewById<View>(2131296430) as? BackButton
        if (backButton != null) {
            backButton.clickListener.onClick(backButton)
        } else {
            // At the start tool (initialToolId, or "imgly_tool_mainmenu" when that is null) back
            // calls onCloseClicked. Otherwise the topmost entry of the tool stack decides: a
            // cancelable panel gets CANCEL_CLICKED and any other gets ACCEPT_CLICKED. The stack is
            // read at size - 1, so it must not be empty here.
            if (menuState.getCurrentTool().id ==
                (menuState.initialToolId
                    ?: "imgly_tool_mainmenu")
            ) {
                menuState.onCloseClicked()
            } else if (menuState.getToolStack()[menuState.getToolStack().size - 1].panel.isCancelable) {
                menuState.dispatchStateChange("UiStateMenu.CANCEL_CLICKED", false)
            } else {
                menuState.dispatchStateChange("UiStateMenu.ACCEPT_CLICKED", false)
            }
        }
    }

    /**
     * Example: the manifest requests landscape and mode is MANIFEST, so landscape is recorded and
     * kept. If the manifest requests landscape and mode has a portrait orientation, the check
     * below throws. If the manifest leaves the orientation unspecified, any mode passes and its
     * own orientation is requested.
     */
    fun applyScreenOrientation() {
        val orientationSetting = stateHandler.get(UIConfigScreenOrientation::class)
        val orientationSettingMode = orientationSetting.mode

        // Only the first call records requestedOrientation as the manifest value; a later call on
        // the same settings would read back the orientation this method set.
        if (orientationSetting.manifestValue == null) {
            orientationSetting.manifestValue = requestedOrientation

            if (!(
                    orientationSetting.manifestValue == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ||
                        orientationSettingMode == Mode.MANIFEST ||
                        orientationSettingMode.orientation == orientationSetting.manifestValue
                    )
            ) {
                throw RuntimeException("You have specified an orientation in the manifest, that differs the value in the settings. Please remove the orientation from the manifest")
            }
        }

        // MANIFEST mode reuses the recorded manifest orientation, and every other mode requests
        // its own orientation.
        val newOrientation = when (orientationSettingMode) {
            Mode.MANIFEST -> orientationSetting.manifestValue ?: requestedOrientation
            else -> orientationSettingMode.orientation
        }

        // requestedOrientation is written only when it differs, so an unchanged orientation is not
        // set again.
        if (newOrientation != requestedOrientation) {
            requestedOrientation = newOrientation
        }
    }


    companion object {
        /**
         * The save callback's start. An export first gets its output uri from the save settings:
         * the user's uri, a gallery entry in the save folder, or else a file named by the output
         * name in the save folder (a temporary file when no folder is set). The kind-25 callback
         * stores it in the save state and starts the export; no uri ends the save.
         */
        @JvmStatic
        fun P(activity: EditorActivity, state: EditorSaveState, shouldExport: Boolean) {
            // Without export no uri is resolved; startExport runs with shouldExport false and at
            // most starts the export service.
            if (!shouldExport) return startExport(activity, state, false)
            val settings = state.getStateModel(SaveSettings::class.java)
            // The type is foreseen, not resolved: the source is loaded when the export starts.
            val type = state.expectedOutputType()
            val extension = type.extension
            // The base name is the configured output name, or the current time in milliseconds,
            // passed through DEFAULT_REVERT_MODE and cast to String. Only the file branch below
            // appends the extension, and it appends it exactly as given.
            val name = SaveSettings.DEFAULT_REVERT_MODE.invoke(settings.outputName ?: System.currentTimeMillis().toString()) as String
            val folder = settings.outputFolder
            // The first lambda clears saving and the second calls startExport with shouldExport
            // true.
            val onUri = DispatchingFunction(state, { state.saving = false }, { startExport(activity, state, true) }, 25)
            when (settings.outputType) {
                ResultCode.USER_URI -> onUri.invoke(settings.outputUri)
                // A null folder is passed here as an empty string, while the file branch below
                // treats a null folder as a request for a temporary file.
                ResultCode.GALLERY_URI -> Q_2.e0(activity, folder ?: "", name, { onUri.invoke(it) }, type.galleryType)
                else -> onUri.invoke(Uri.fromFile(if (folder == null) File.createTempFile("imgly_", extension) else File(folder, name + extension)))
            }
        }

        @JvmStatic
        fun startExport(activity: EditorActivity, state: EditorSaveState, shouldExport: Boolean) {
            val stateHandler = activity.stateHandler
            val broadcastAction = activity.broadcastAction
            val broadcastPermission = activity.broadcastPermission

            if (ExportService.enabled) {
                val intent = Intent(activity, ExportService.serviceClass)
                intent.putExtra("STATE_HANDLER_ID", stateHandler.id ?: -1)
                intent.putExtra("BROADCAST_ACTION", broadcastAction)
                intent.putExtra("BROADCAST_PERMISSION", broadcastPermission)

                h_2.startForegroundService(activity, intent)
            }
            if (shouldExport) {
                val progressState = activity.stateHandler.get(ProgressState::class)
                // compareAndSet makes sure EXPORT_START reaches the progress state only once while
                // exportStarted stays true, even if startExport is called again.
                if (progressState.exportStarted.compareAndSet(false, true)) {
                    progressState.dispatchStateChange("ProgressState.EXPORT_START", false)
                }
                val targetListener = ModifierLambda(activity, 10)
                StateHolder(targetListener).let { holder ->
                    state.saving = true
                    state.dispatchStateChange("EditorSaveState.EXPORT_START", false)
                    // A live target receives the export through exportMode and exportPending (a
                    // frame of its render thread queued, or marked pending while one runs).
                    // Otherwise pendingCount is raised before the work is queued.
                    val activeTarget = state.getStateModel(EditorShowState::class.java).weakTarget.get()
                    if (activeTarget != null) {
                        state.exportMode = holder
                        RenderSurface.scheduleRender(activeTarget as RenderSurface)
                    } else {
                        // On this path the holder goes to WorkRunnable directly, and exportMode is
                        // left null.
                        state.exportMode = null
                        ThreadUtils.glSupervisorInstance.pendingCount.getAndIncrement()
                        WorkRunnable(
                            state,
                            activity,
                            null,
                            holder,
                            15
                        ).let {
                            ThreadChecks.get().enqueue(it)
                        }
                    }
                }
            }
        }
    }
}
