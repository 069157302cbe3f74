package lf

/**
 * A sheet's page that FlagSetter's case 10 sets its page state to. Read as `a`, as the compiled
 * caller reads it (like the effect sheet's page e_2).
 */
object g_2 {
    val a: g_2 get() = this
}
