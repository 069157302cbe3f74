package E9

import java.util.concurrent.Executor

object e_2 {
    /** Runs [block] on [executor] (app.lazy.ActionFunction case 7). */
    @JvmStatic
    fun j(executor: Executor, block: () -> Unit) = executor.execute(block)
}
