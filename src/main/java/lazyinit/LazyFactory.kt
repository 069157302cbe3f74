package lazyinit

import lazy.Lazy2

/** kotlin-stdlib's lazy(initializer), as the config classes hold it (r7.f_2.G makes it). */
object LazyFactory {
    @JvmStatic
    fun lazy(initializer: () -> Any?): Lazy2 = r7.f_2.G(initializer)
}
