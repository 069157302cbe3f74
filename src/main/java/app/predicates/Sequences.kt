package app.predicates

/** Binding (README, "Runtime names"): kotlin.sequences' generateSequence and toList. */
object RangeSequences {
    @JvmStatic
    fun <T : Any> stepSequence(start: T?, next: (T) -> T?): Sequence<T> = generateSequence(start, next)
}

object SequenceUtils {
    @JvmStatic
    fun <T> toList(sequence: Sequence<T>): List<T> = sequence.toList()
}
