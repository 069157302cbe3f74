package app.ui.compose2

import B0.k0_2
import app.action.ActionHandler
import B0.setValue
import kotlin.jvm.internal.FunctionReferenceImpl as i_2
import app.ui.compose2.TimerMenuItemClickHandler as k_2 // the reference's owner: the timer menu item that declares the click
import ly.img.camera.record.Timer

/** Collapses the expanded menu, forwards the picked timer and then runs the follow-up callback. */
class TimerMenuItemClickHandler(
    @JvmField val onSelect: ActionHandler,
    @JvmField val onDismissed: Function0<*>,
    @JvmField val expanded: k0_2<Boolean>,
) : i_2(
    1,
    k_2::class.java,
    "onDropdownMenuItemClick",
    "TimerMenuItem\$onDropdownMenuItemClick(Lkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Lly/img/camera/record/Timer;)V",
    0,
), ActionHandler {
    /**
     * A non-Timer argument throws ClassCastException before any state changes. The menu is
     * collapsed before the selection runs, and onDismissed always runs last.
     */
    override fun invoke(p0: Any?): Any? {
        val timer = p0 as Timer
        this.expanded.setValue(false)
        this.onSelect.invoke(timer)
        this.onDismissed.invoke()
        return Unit
    }
}
