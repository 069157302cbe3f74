/*
 * Lets callers step over characters in a String through Compose foundation's internal break
 * search, one boundary backward or forward from an offset.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.textsearch

import androidx.compose.foundation.text.findFollowingBreak
import androidx.compose.foundation.text.findPrecedingBreak

/** Binding (README, "The Compose binding"): Compose foundation's character boundaries (-1: none). */
object Boundaries {
    /**
     * A surrogate pair counts as one character.
     */
    fun before(offset: Int, text: String): Int = text.findPrecedingBreak(offset)

    fun after(offset: Int, text: String): Int = text.findFollowingBreak(offset)
}
