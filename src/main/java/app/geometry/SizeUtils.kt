package app.geometry

/** Binding: Compose's `Size` members on its packed value (width in the high 32 bits, height in the low). */
object SizeUtils {
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    fun height(size: Long): Float = Float.fromBits(size.toInt())

    fun minDimension(size: Long): Float = minOf(Math.abs(width(size)), Math.abs(height(size)))
}
