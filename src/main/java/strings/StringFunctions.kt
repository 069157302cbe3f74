package strings

// Binding (README, "Runtime names"): kotlin-stdlib's string functions (StringsKt) under the asset
// library's names.

object StringFunctions {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String, ignoreCase: Boolean): String =
        text.replace(oldValue, newValue, ignoreCase)

    @JvmStatic
    fun includes(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean =
        text.contains(other, ignoreCase)
}
