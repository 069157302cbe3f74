package nf

/**
 * A slide offset handed on to Compose's slide transitions (app.ui3.AnimationFactory's cases 22 and
 * 24): the offset that target gives for the content's full size.
 */
class l_2(@JvmField val kind: Int, @JvmField val target: (Int) -> Int) : (Int) -> Int {
    override fun invoke(p1: Int): Int = target(p1)
}
