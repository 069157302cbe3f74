package S5

/**
 * Shared facade of merged top-level functions under S5.l_2 (T2 holds r; the owners of the other
 * callers add theirs here). u is SwitchLambda case 15's: a pointer position (packed Offset) within
 * a size (packed IntSize) as the pair (x, y) of fractions of that size.
 */
object l_2 {
    fun u(position: Long, size: Long): Pair<Float, Float> {
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
        val width = (size shr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        return Pair(x / width, y / height)
    }
}
