package enums

// Kotlin's when over an enum compiles to a switch over the constant's ordinal: this is that ordinal.
object EnumOrdinals {
    fun ordinal(value: Enum<*>): Int = value.ordinal
}
