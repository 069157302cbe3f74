/*
 * Each call sends a TypedAsset built around a new LazyValueScope through the scope's editor
 * events.
 */
package app.editor.ui

import app.editor.ui.LazyValueScope
import app.upload.asset.TypedAsset

internal object InitStateAction : (ActionScope) -> Unit {

    override fun invoke(scope: ActionScope) {
        scope.editor
            .events()
            .sendAction(
                TypedAsset(LazyValueScope())
            )
    }
}
