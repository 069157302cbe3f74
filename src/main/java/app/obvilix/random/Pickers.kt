package app.obvilix.random

import kotlin.random.Random

/**
 * The random choices of a text design. Each design keeps its pickers in its pool; each picker
 * draws from its own source.
 */
abstract class Picker {
    @JvmField
    var random: Random = Random.Default

    /** Restarts the picks from [seed], so that a layout made from the same seed comes out the same. */
    fun onSeedChanged(seed: Long) {
        random = Random(seed)
    }
}

/** An int from the range that its supplier gives, never the same value twice in a row while the range holds more than one. */
class RandomPicker(private val range: () -> Any?) : Picker() {
    private var last: Int? = null

    fun nextInt(): Int {
        val values = range() as IntRange
        var value = values.random(random)
        if (values.first < values.last) {
            while (value == last) value = values.random(random)
        }
        last = value
        return value
    }

    fun pick(): Int = nextInt()
}

/**
 * Hands out the supplied items in a shuffled order, each once, and shuffles them again when all
 * were handed out.
 */
class PresetPicker(private val items: () -> Any?) : Picker() {
    private val queue = ArrayDeque<Any?>()

    fun next(): Any? {
        if (queue.isEmpty()) {
            queue.addAll(itemsOf(items()).shuffled(random))
        }
        return queue.removeFirst()
    }

    fun pick(): Any? = next()
}

/** True with the weight trueWeight against falseWeight. */
class FlagPicker(private val trueWeight: Int, private val falseWeight: Int) : Picker() {
    fun next(): Boolean = random.nextInt(trueWeight + falseWeight) < trueWeight

    fun pick(): Boolean = next()
}

/** Any one of the supplied items (an array or a collection). */
class ObjectPicker(private val items: () -> Any?) : Picker() {
    fun next(): Any? = itemsOf(items()).random(random)

    fun pick(): Any? = next()
}

/** An index below a count, or a value from a range. */
class IndexPicker : Picker() {
    fun nextIndex(count: Int): Int = random.nextInt(count)

    fun pick(count: Int): Int = nextIndex(count)

    fun nextInRange(range: IntRange): Int = range.random(random)
}

internal fun itemsOf(items: Any?): List<Any?> = when (items) {
    is Array<*> -> items.toList()
    is Iterable<*> -> items.toList()
    else -> throw IllegalArgumentException("Not a list of choices: $items")
}
