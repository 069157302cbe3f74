package cg

/** e_2.a: the action that does nothing (ComposeContentLambda's kind 28 hands it where no click action is given). */
object e_2 {
    @JvmField
    val a: () -> Unit = {}
}
