package app.engine.args

/** Values as the engine's native calls take them: an int argument goes as it is. */
object NativeValues {
    @JvmStatic
    fun fromInt(value: Int): Int = value
}
