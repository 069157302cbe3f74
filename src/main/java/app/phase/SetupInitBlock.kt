/*
 * Holder that adds itself to the saver's setupBlocks when constructed and exposes value, which
 * starts as EditAction. Both getValue overloads and toString read value unchanged.
 */
package app.phase

import app.reflect.CallableMember
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverBase as a_2

class SetupInitBlock(saver: a_2, val initializer: () -> Any) {
    var value: Any? = EditAction
    val enabled = true

    init {
        saver.setupBlocks.add(this)
    }

    /**
     * Until value is reassigned, this returns EditAction.
     */
    fun getValue(property: CallableMember): Any = this.value as Any

    /** The set-up value, for a property delegated to this block. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = this.value as T

    override fun toString() = (this.value as Any).toString()
}
