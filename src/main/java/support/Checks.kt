package support

/** Binding: kotlin.jvm.internal.Intrinsics' parameter check under the name that the library's callers use. */
object Checks {
    @JvmStatic
    fun checkNotNullParameter(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
}
