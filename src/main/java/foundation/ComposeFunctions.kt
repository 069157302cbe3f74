/*
 * Forwards the compiled-form calls of stringResource, BasicText and AnimatedVisibility to
 * ComposeCalls. No method keeps state, so calls may come in any order.
 */
package foundation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import compat.ComposeCalls

// Binding (README, "The Compose binding"): stringResource, BasicText and AnimatedVisibility as the
// files call them (compiled form).

object ComposeFunctions {
    @JvmStatic
    fun stringResource(id: Int, composer: Composer): String = ComposeCalls.stringResource(id, composer)

    @JvmStatic
    fun basicText(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, onTextLayout: Function1<*, *>?, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A null modifier becomes the empty Modifier, a null style becomes TextStyle.Default, and
        // a null layout callback becomes a lambda that does nothing, so ComposeCalls always gets
        // non-null values for these.
        ComposeCalls.basicText(
            text, modifier ?: Modifier, style ?: TextStyle.Default, onTextLayout ?: {}, overflow, softWrap, maxLines, composer
        )
    }

    @JvmStatic
    fun animatedVisibility(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?,
        label: String?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int,
    ) {
        // Unlike basicText, this passes nulls and the changed and defaults flags on exactly as
        // given.
        ComposeCalls.animatedVisibility(scope, visible, modifier, enter, exit, label, content, composer, changed, defaults)
    }
}
