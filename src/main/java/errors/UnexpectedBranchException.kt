package errors

/** A `when` over an enum met a value it has no branch for (Kotlin's NoWhenBranchMatchedException). */
open class UnexpectedBranchException(@Suppress("UNUSED_PARAMETER") marker: Int) : NoWhenBranchMatchedException()

/** The same exception under the name that ImageTask throws it by. */
typealias UnmatchedBranchException = UnexpectedBranchException
