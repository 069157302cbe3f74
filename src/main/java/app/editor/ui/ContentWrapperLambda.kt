package app.editor.ui

import androidx.compose.runtime.Composable

// Binds a receiver-scoped slot to its receiver so it can be shown as plain content.
internal object ContentWrapperLambda {

    /**
     * The returned lambda keeps this arg and runs content on it at every composition.
     */
    fun drawContent(
        content: @Composable AssetType.() -> Unit,
        arg: AssetType
    ): @Composable () -> Unit = {
        arg.content()
    }
}
