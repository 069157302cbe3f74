package loader

/** The number of the last image loader that a view named (ImageSourceView counts 0 to 7). */
object LoaderCounter {
    @JvmField
    var index = 0
}
