/*
 * Stores the arguments of one of two composable calls so the call can be replayed as a
 * two-argument function of a composer and changed bits. Kind 0 forwards a modifier, an alignment,
 * an enabled flag and content to CommonContent.render. Kind 1 forwards a page model, a timeline
 * controller, a modifier and an enabled flag to AppUtils.render.
 */
package app.ui.compose4

import content.CommonContent
import callbacks.ComposableFunction3
import kotlin.jvm.internal.Lambda
import app.ui.compose5.PageModel
import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.timeline.TimelineController
import ui.Alignment
import ui.Modifier
import app.util.AppUtils

class DualContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val modifier: Modifier
    @JvmField val state: Any?
    @JvmField val enabled: Boolean
    @JvmField val content: Any?
    @JvmField val changedFlags: Int
    @JvmField val extraFlags: Int

    constructor(
        modifier: Modifier, alignment: Alignment, enabled: Boolean, content: ComposableFunction3, changed: Int, extra: Int,
    ) : super(2) { kind = 0; this.modifier = modifier; this.state = alignment; this.enabled = enabled; this.content = content; this.changedFlags = changed; this.extraFlags = extra }

    /**
     * Here state holds the model and content holds the controller. render casts them back by kind,
     * so the kind and these types always match.
     */
    constructor(
        model: PageModel, controller: TimelineController,
        modifier: Modifier, enabled: Boolean, changed: Int, extra: Int,
    ) : super(2) { kind = 1; this.state = model; this.content = controller; this.modifier = modifier; this.enabled = enabled; this.changedFlags = changed; this.extraFlags = extra }

    fun render(c: Composer, changedBits: Int) {
        when (kind) {
            // Kind 0 passes changedFlags or 1 directly, while kind 1 passes it through
            // updateChangedFlags first; extraFlags goes through unchanged in both branches.
            0 -> CommonContent.render(modifier, state as Alignment, enabled, content as ComposableFunction3, c, changedFlags or 1, extraFlags)
            else -> AppUtils.render(state as PageModel, content as TimelineController, modifier, enabled, c, ComposeRuntime.updateChangedFlags(changedFlags or 1), extraFlags)
        }
    }

    override fun invoke(o1: Any?, o2: Any?): Any? {
        render(o1 as Composer, (o2 as Number).toInt())
        return Unit
    }
}
