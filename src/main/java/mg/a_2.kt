package mg

/**
 * The input that the menu's launcher (ComposeContentLambda: the launcher registered for contract
 * h.b_2(3)) is launched with by BranchingFunction's case 11. It carries no value: a singleton,
 * read as `a` as the compiled callers read singletons.
 */
object a_2 {
    val a: a_2 get() = this
}
