package app.editor.actions

import android.Manifest
import android.widget.Toast
import app.matrix.FloatRect
import editor.LockMode as TrimMode
import handlers.ActivityCallback
import license.ToolFeature
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.ui.widgets.d_2
import ly.img.android.pesdk.utils.ThreadUtils
import app.panel.PermissionUtils
import ui.graphics.CallbackAdapter
import kotlin.math.abs

/**
 * The index selects the action. 0 returns the start tool key, 1 returns the ordered tool keys to
 * open first, and 2 runs the storage permission flow. Any other value queues index 2 through
 * ThreadUtils.runOnMainThread.
 */
class EditorActionLambda(val activity: EditorActivity, val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        when (index) {
            0 -> {
                // Check if composition is possible, and is preferred start tool
                val tools: DataSourceIdItemList =
                    activity.stateHandler.get(UiConfigMainMenu::class).toolList
                // With composition enabled, the composition item's key comes first, then the trim
                // item's. If neither lookup yields a key, it falls back to the composition id.
                return if (activity.stateHandler.t().isSupported(ToolFeature.COMPOSITION)) {
                    (tools.findItem("imgly_tool_composition", false)?.key
                            ?: tools.findItem("imgly_tool_trim", false)?.key
                            ?: "imgly_tool_composition")
                } else {
                    "imgly_tool_trim"
                }
            }
            1 -> {
                val keyList = ArrayList<String>()
                // If these classes cannot be loaded, the trim step is skipped and the rest of the
                // list is still built.
                try {
                    if (activity.stateHandler.t().isSupported(ToolFeature.TRIM)) {
                        // Lazy, so the start tool lookup runs only when a trim mode needs it, and
                        // at most once.
                        val newStartToolKey = lazy { EditorActionLambda(activity, 0)() as String? }
                        //if the trim is forced, start with the trim tool
                        val trimSettings: TrimSettings = activity.stateHandler.get(TrimSettings::class)
                        // ALWAYS adds the key unconditionally. IF_NEEDED adds it only when
                        // the video duration exceeds trimSettings.getMaxEndTime().
                        if (trimSettings.forceTrimMode == TrimMode.ALWAYS) {
                            val key = newStartToolKey.value
                            if (key != null) {
                                keyList.add(key)
                            }
                        } else if (trimSettings.forceTrimMode
                                == TrimMode.IF_NEEDED) {
                            val key = newStartToolKey.value
                            if (key != null) {
                                //we need to start with the trim tool if the length is to long
                                val videoState: VideoState = activity.stateHandler.get(VideoState::class)
                                if (videoState.getDurationNano() > trimSettings.getMaxEndTime()) {
                                    keyList.add(key)
                                }
                            }
                        }
                    }
                } catch (throwable: NoClassDefFoundError) {
                    /* Do nothing */
                }
                try {
                    if (activity.stateHandler.t().isSupported(ToolFeature.TRANSFORM)) {
                        //if the transform is forced, start with the transform tool
                        val aspectConfig =
                            activity.stateHandler.get(UiConfigAspect::class)
                        // A defaultSelection of 3 always adds the transform entry. A value of 2 adds it
                        // only when the current crop differs from the target aspect.
                        if (aspectConfig.defaultSelection == 3) {
                            keyList.add(UiConfigMainMenu.DEFAULT_TOOL_NAME)
                        } else if (aspectConfig.defaultSelection == 2) {
                            val transformSettings: TransformSettings =
                                activity.stateHandler.getStateModel(TransformSettings::class.java)
                            val aspect = transformSettings.aspect
                                ?: transformSettings.computeCropAspect()
                            // The rect is recycled right after its ratio is read and is not
                            // touched again.
                            val cutRect: FloatRect = FloatRect.obtain()
                            transformSettings.adjustCropRect(cutRect, transformSettings.imageRect, false)
                            // A zero height gives Infinity, or NaN if the width is also zero. A
                            // NaN diff never passes the check below.
                            val cropAspect: Float = cutRect.width() / cutRect.height()
                            cutRect.recycle()
                            //check if the image is not already cut with same aspect ratio
                            val diff: Float = abs(aspect.ratio.toFloat() - cropAspect)
                            if (!aspect.isFreeAspect && diff > 0.01) {
                                keyList.add(UiConfigMainMenu.DEFAULT_TOOL_NAME)
                            }
                        }
                    }
                } catch (throwable: NoClassDefFoundError) {
                    /* Do nothing */
                }
                // The configured initial tool is appended last, after any forced trim or transform
                // entry. Duplicates are not removed.
                val configMainMenu: UiConfigMainMenu =
                    activity.stateHandler.get(UiConfigMainMenu::class)
                val initial = configMainMenu.initialToolValue
                if (initial != null) {
                    keyList.add(initial)
                }
                return keyList
            }
            2 -> {
                // The flow runs when the export could not write: its progress is ended first.
                activity.stateHandler.get(ProgressState::class).notifyExportFinish()

                /* Check the storage permission */
                if (PermissionUtils.hasPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    Toast.makeText(activity, activity.getString(2131886854), Toast.LENGTH_LONG).show()
                } else {
                    val wv = d_2(activity)
                    wv.a = CallbackAdapter(ActivityCallback(activity, 26))
                    wv.a(activity.rootView,
                        activity.getString(2131886837),
                        activity.getString(2131886835),
                        activity.getString(2131886836),
                        activity.getString(2131886834))
                }

            }
            else -> ThreadUtils.runOnMainThread { EditorActionLambda(activity, 2)() }

        }
        // Branch 2 and the fallback return Unit. Branches 0 and 1 have already returned.
        return Unit
    }
}
