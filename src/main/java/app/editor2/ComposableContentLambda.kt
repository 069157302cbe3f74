/*
 * Composable content that calls d_2.q with an EventInvoker over the same action and one of three
 * PanelSources entries, both picked by kind.
 */
package app.editor2

import androidx.compose.runtime.Composable
import app.upload.asset.EditorTarget
import com.bumptech.glide.d_2

class ComposableContentLambda(val action: EditorTarget, val kind: Int) {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    private fun renderContent() {
        when (kind) {
            // Kind 0 pairs EventInvoker kind 1 with h. Kind 1 pairs EventInvoker kind 2 with i.
            // Any other kind pairs EventInvoker kind 3 with b.
            0 -> d_2.q(
                EventInvoker(action, 1),
                content = PanelSources.h
            )
            1 -> d_2.q(
                EventInvoker(action, 2),
                content = PanelSources.i
            )
            else -> d_2.q(
                EventInvoker(action, 3),
                content = PanelSources.b
            )
        }
    }
}
