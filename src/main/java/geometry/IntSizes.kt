package geometry

/** Compose's packed form of an IntSize (or IntOffset): the width in the high 32 bits, the height in the low ones. */
object IntSizes {
    @JvmStatic
    fun pack(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
