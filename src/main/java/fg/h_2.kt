package fg

import app.asset.CategoryFactory

/**
 * The asset library's effect categories, each made once when it is first read (CategoryFactory's
 * kinds 5, 6 and 4): a the filters, b the effects, c the blurs. SwitchLambda's case 16 tells by them
 * which kind of item a sheet picked.
 */
object h_2 {
    @JvmField
    val a: Lazy<Any?> = lazy(CategoryFactory.FILTER_CATEGORY)

    @JvmField
    val b: Lazy<Any?> = lazy(CategoryFactory.EFFECT_CATEGORY)

    @JvmField
    val c: Lazy<Any?> = lazy(CategoryFactory.BLUR_CATEGORY)
}
