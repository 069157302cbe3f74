package v0

// Binding (README, "The Compose binding"): b_2(contentColor, contentPadding, content, dirty,
// 2) is a button's content inside its surface (kind 2, the one that com.bumptech.glide.d_2.f
// makes): the content colour and the label text style provided, the content laid out in a row of
// the button's minimum size inside its padding, centred (compat.ComposeWrappers.ButtonContentCall).

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer

class b_2(
    private val contentColor: Long,
    private val contentPadding: PaddingValues?,
    private val content: Function3<*, *, *, *>,
    private val dirty: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            compat.ComposeCalls.buttonContent(contentColor, contentPadding!!, content, composer)
        }
    }
}
