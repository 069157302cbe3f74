package ui.support

import kotlin.jvm.internal.Lambda

object DefaultTestTagSupplier : Lambda<String>(0), () -> String {
    /**
     * Always returns the same constant tag for every caller.
     */
    override fun invoke(): String {
        return "DEFAULT_TEST_TAG"
    }
}
