package gd

// Binding: kotlin-stdlib's string functions (StringsKt) in their compiled defaults-mask form.

object o_2 {
    /**
     * StringsKt.lastIndexOf(string, startIndex, ignoreCase) with the defaults mask: bit 2 leaves
     * startIndex at the last index, bit 4 leaves ignoreCase false.
     */
    @Suppress("UNUSED_PARAMETER")
    fun i0(text: CharSequence, string: String, defaults: Int): Int = text.lastIndexOf(string)

    /** StringsKt.startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun x0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    /** StringsKt.equals(other, ignoreCase = true). */
    @JvmStatic
    fun Z(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)

    /** StringsKt.trim(text): the text without its leading and trailing whitespace. */
    fun F0(text: CharSequence): CharSequence = text.trim()

    /**
     * StringsKt.split(delimiters, ignoreCase, limit) with the defaults mask: bit 2 leaves
     * ignoreCase false, bit 4 leaves limit at 0 (no limit).
     */
    @JvmStatic
    fun v0(text: CharSequence, delimiters: Array<String>, limit: Int, defaults: Int): List<String> =
        text.split(*delimiters, limit = if ((defaults and 4) != 0) 0 else limit)
}
