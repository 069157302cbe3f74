/*
 * Wraps EditorController.requireSelectedBlockId as a no-argument function, asking the owner again
 * on every call.
 */
package app.editor

class DesignBlockRequestRef(
        private val owner: EditorController,
        private val variant: Int,
    ) : () -> Int {
    fun requireDesignBlock(): Int = EditorController.requireSelectedBlockId(owner)

    override fun invoke(): Int = requireDesignBlock()
    }
