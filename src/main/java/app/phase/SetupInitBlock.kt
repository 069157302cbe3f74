package app.phase

import app.reflect.CallableMember
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverBase as a_2

class SetupInitBlock(saver: a_2, val id: () -> Any) {
    var value: Any? = EditAction
    val enabled = true

    /**
     * Registers itself with the saver as soon as it is constructed.
     */
    init {
        saver.setupBlocks.add(this)
    }

    fun getValue(property: CallableMember): Any = this.value as Any

    override fun toString() = (this.value as Any).toString()
}
