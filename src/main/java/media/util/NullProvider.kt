/*
 * A shared singleton function that returns null on every invoke.
 */
package media.util

object NullProvider : () -> Nothing?{
    override fun invoke(): Nothing? {
        return null
    }
}
