package app.editor

import app.coroutine2.BlockOps

/**
 * The editor's open contract before any is asked for (EditorController's first ui state): none
 * (the contract field of CollectingFlow is typed BlockOps, which has no instances).
 */
object DefaultSheetContent {
    val content: BlockOps? = null
}

/** The result callback of the default open contract: no contract gives no result to handle. */
object DefaultSheetFooter {
    val content: Function2<Any?, Any?, Unit> = { _, _ -> }
}
