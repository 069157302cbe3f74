package iteration

/** An iterator over an array's elements, in order (kotlin-stdlib's array iterator). */
class ArrayItemIterator<T>(private val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T = if (index < array.size) array[index++] else throw NoSuchElementException(index.toString())
}
