package input

/** Compose's Key from an Android key code (Key packs the code in its high 32 bits). */
object Keys {
    @JvmStatic
    fun fromKeyCode(keyCode: Int): Long = keyCode.toLong() shl 32
}
