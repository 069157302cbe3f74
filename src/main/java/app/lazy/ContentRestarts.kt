package app.lazy

import androidx.compose.runtime.Composer

/**
 * The restart group of a composable whose call is all that the files show of it (ComposeContentLambda's
 * kinds 8-10, 13-18 and its last kind restart them: the editor's sheets): it opens its group under
 * key, skips while its arguments are unchanged, and hands its restart on as the ComposeContentLambda
 * of its kind with the same three arguments.
 */
internal fun restartGroup(key: Int, kind: Int, receiver: Any?, param: Any?, block: Any?, composer: Composer, changed: Int) {
    val impl = composer.startRestartGroup(key)
    if ((changed and 1) == 0 && impl.skipping) {
        impl.skipToGroupEnd()
    }
    @Suppress("UNCHECKED_CAST")
    impl.endRestartGroup()?.updateScope(ComposeContentLambda(changed, kind, receiver, param, block) as (Composer, Int) -> Unit)
}
