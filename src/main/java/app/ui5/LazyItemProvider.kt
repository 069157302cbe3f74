/*
 * Kind 0 returns source.a.c(), kind 1 the p0.m_2 whose index equals it (or null), others
 * source.f().e().
 */
package app.ui5

internal class LazyItemProvider(
    val source: app.ui5.U_2,
    val kind: Int,
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> source.a.c()
            1 -> (source.f().c() as Iterable<*>).firstOrNull { (it as p0.m_2).index == source.a.c() } as p0.m_2?
            else -> source.f().e()
        }
    }
}
