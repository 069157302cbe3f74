/*
 * Function object returning null when variant is 0, otherwise a fresh NewInstance per call;
 * companions share both variants.
 */
package app.effects

class ProviderFactory(private val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> null
            else -> NewInstance()
        }
    }

    companion object {
        @JvmField val NULL_FACTORY = ProviderFactory(0)
        @JvmField val NEW_INSTANCE_FACTORY = ProviderFactory(1)
    }
}
