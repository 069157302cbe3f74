package q2

/**
 * The exception that a `when` over an enum throws for a value that no branch names: stdlib's
 * NoWhenBranchMatchedException, built by its compiled callers with a number (12).
 */
class A_2(@Suppress("UNUSED_PARAMETER") kind: Int) : NoWhenBranchMatchedException()
