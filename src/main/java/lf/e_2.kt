package lf

/**
 * The effect sheet's page that lists its items: SwitchLambda's case 17 shows it (sets the sheet's
 * page state to it) once the sheet's state holds items. Read as `a`, as the compiled caller reads it.
 */
object e_2 {
    val a: e_2 get() = this
}
