package j

/**
 * The end of a zip archive's central directory: how many entries it has ([a]), where the central
 * directory starts ([b]) and how long the archive comment is ([c]).
 */
class Q_2(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Int,
)
