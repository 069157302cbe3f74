/*
 * Each call sends a new Resumed event through the events of scope.getScope().
 */
package app.editor.ui

import app.upload.asset.Resumed

internal object ResetStateAction2 : (ActionScope) -> Unit {
    override fun invoke(scope: ActionScope) {
        scope.getScope()
            .events()
            .sendAction(Resumed())
    }
}
