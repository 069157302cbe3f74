/*
 * Joins a StringList into one string with single spaces, so [A, B] gives "A B".
 */
package app.obvilix.fonts

import app.callbacks.ActionHandler
import app.paths.StringList
import kotlin.jvm.internal.Lambda

class WordJoiner(arity: Int) : Lambda<Any>(arity), ActionHandler {
    override fun invoke(o: Any?): Any =
        (o as StringList)
            .joinToString(" ")

    companion object {
        @JvmField
        val INSTANCE: WordJoiner = WordJoiner(1)
    }
}
