// Stand-in for okio's Options (its constructor and trie are private to okio): the byte strings a
// select chooses among and the prefix trie over them, as app/fonts/TypefaceLoader.createSelectOptions
// builds them.
package bh

import okio.ByteString

class y_2(
    @JvmField val byteStrings: Array<out ByteString>,
    @JvmField val trie: IntArray
) : AbstractList<ByteString>(), RandomAccess {
    override val size: Int get() = byteStrings.size

    override fun get(index: Int): ByteString = byteStrings[index]
}
