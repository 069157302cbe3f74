package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.lambda.SwitchLambda
import app.settings.StateHandler
import contexts.Contexts
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.ui.model.state.UiStateMenu

/**
 * The editor's save button, beside the back button. A click at the editor's first tool saves the
 * edit: the editor activity's save start (SwitchLambda kind 11: the permission that saving asks
 * for, then the export). In any other tool it accepts the tool.
 */
open class SaveButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    init {
        setOnClickListener {
            val stateHandler = StateHandler.fromViewContext(context)
            val menuState = stateHandler.get(UiStateMenu::class.java)
            if (menuState.getCurrentTool().id == (menuState.initialToolId ?: "imgly_tool_mainmenu")) {
                val export = Ref.BooleanRef()
                export.element = true
                val activity = Contexts.findActivity(context) as EditorActivity
                SwitchLambda(activity, stateHandler.get(EditorSaveState::class.java), export, 11).invoke()
            } else {
                menuState.dispatchStateChange("UiStateMenu.ACCEPT_CLICKED", false)
            }
        }
    }
}
