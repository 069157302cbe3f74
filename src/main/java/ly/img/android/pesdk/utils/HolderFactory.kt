/*
 * Creates a new Holder on each call, and HOLDER_CONSTRUCTOR is a shared instance.
 */
package ly.img.android.pesdk.utils

class HolderFactory : () -> Any {

    override fun invoke(): Any {
        return Holder()
    }

    companion object {
        @JvmField
        val HOLDER_CONSTRUCTOR = HolderFactory()
    }
}
