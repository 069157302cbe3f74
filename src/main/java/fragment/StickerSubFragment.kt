package fragment

import ui.BaseFragment

/**
 * A fragment that the sticker tool panel shows for a sticker category of its own (the giphy
 * search): it reports the picked image to [spriteChangedListener], which the panel sets before
 * adding it.
 */
open class StickerSubFragment : BaseFragment() {
    @JvmField
    var spriteChangedListener: GraphCallback? = null

    /** The listener under the giphy fragment's name. */
    val listener: GraphCallback? get() = spriteChangedListener

    /** Drops the panel, which is closing. */
    fun release() {
        spriteChangedListener = null
    }
}
