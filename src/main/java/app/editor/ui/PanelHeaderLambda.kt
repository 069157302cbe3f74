/*
 * Returns a fixed string resource as header text and ignores the BoxMarker receiver.
 */
package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val PanelHeaderLambda: @Composable BoxMarker.() -> String = {
    stringResource(2131886552)
}
