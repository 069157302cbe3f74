package app.focus.responder

import android.view.View
import app.ui.navigation.PageNavigator
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that app/ui/compose5/PageFlowCollector hands the page flow to (kind 8 of the merged
 * lambda that the first commit names ViewBringIntoViewNode; no file makes another kind): each new
 * page index is shown on the canvas through [navigator], and [view] (the canvas) is redrawn.
 */
fun ViewBringIntoViewNode(kind: Int, navigator: PageNavigator, view: View): FlowCollector<Any> = PageCollector(navigator, view)

class PageCollector(private val navigator: PageNavigator, private val view: View) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        navigator.showPage((value as Number).toInt())
        view.invalidate()
    }
}
