package support

/** A remembered click/back action of the asset screens (kind 14 back, 22 placeholder click): runs [action]. */
class ActionWrapper(@Suppress("UNUSED_PARAMETER") kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
