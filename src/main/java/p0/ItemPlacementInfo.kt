package p0

/**
 * One lazy item's placement animation entry, as app.ui5.MeasureLayout keeps it (foundation's own is
 * internal): a, the offset that the item's placeables' offsets are kept relative to (packed x, y), and b, one
 * app.ui5.Y_2 per placeable.
 */
class e_2 {
    @JvmField
    var a: Long = 0L

    @JvmField
    val b: MutableList<Any> = ArrayList()
}
