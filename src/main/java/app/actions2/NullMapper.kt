/*
 * A handler that ignores whatever value it receives and always returns null.
 */
package app.actions2

import handlers.ActionHandler

object NullMapper : ActionHandler<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return null
    }
}
