package Eg

/** A sheet's page that FlagSetter's other cases set its page state to. Read as `a`, as the compiled caller reads it. */
object a_2 {
    val a: a_2 get() = this
}
