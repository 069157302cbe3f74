/*
 * Supplies the owner's engine as a function, reading owner.engine again on every call.
 */
package app.editor

import app.scene.assets.EngineInstance as Engine

class EngineRef(
        private val owner: EditorController,
        private val variant: Int,
    ) : () -> Engine {
    fun get(): Engine = owner.engine

    override fun invoke(): Engine = get()
    }
