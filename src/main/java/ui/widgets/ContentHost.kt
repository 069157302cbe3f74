/*
 * Captures the arguments of a ContentHostLayout call so the layout can be re-run as a (Composer,
 * Int) function. On invoke it forwards them unchanged, except that flags gets its lowest bit set
 * and passes through updateChangedFlags; the Int argument is not used.
 */
package ui.widgets

import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.ui.compose4.ContentHostBase
import app.ui.modifier.Modifier2

class ContentHost(
    val modifier: Modifier2,
    val leading: Function0<*>,
    val trailing: Function0<*>,
    val spacing: Float,
    val content: Function3<*, *, *, *>,
    val flags: Int,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        val flags = ComposeRuntime.updateChangedFlags(this.flags or 1)
        ContentHostBase.ContentHostLayout(
            this.modifier,
            this.leading,
            this.trailing,
            this.spacing,
            this.content,
            composer,
            flags,
            this.changed
        )
    }
}
