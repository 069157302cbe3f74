package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.settings.StateHandler
import ly.img.android.pesdk.ui.model.state.UiStateMenu

/**
 * The editor's back button. A click closes the editor at its first tool; in any other tool it
 * cancels the tool when the panel allows that, else accepts it. The editor activity runs the same
 * click for the hardware back key.
 */
open class BackButton(context: Context, attrs: AttributeSet?) : ImageSourceView(context, attrs) {

    val clickListener = View.OnClickListener {
        val menuState = StateHandler.fromViewContext(context).get(UiStateMenu::class.java)
        val toolStack = menuState.getToolStack()
        when {
            menuState.getCurrentTool().id == (menuState.initialToolId ?: "imgly_tool_mainmenu") ->
                menuState.onCloseClicked()
            toolStack[toolStack.size - 1].panel.isCancelable ->
                menuState.dispatchStateChange("UiStateMenu.CANCEL_CLICKED", false)
            else -> menuState.dispatchStateChange("UiStateMenu.ACCEPT_CLICKED", false)
        }
    }

    init {
        setOnClickListener(clickListener)
    }
}
