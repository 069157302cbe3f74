package ui.support

import java.util.UUID
import kotlin.jvm.internal.Lambda

object RandomUuidSupplier : Lambda<Any>(0), () -> Any {
    /**
     * Every call returns a new random version-4 UUID.
     */
    override fun invoke(): Any {
        return UUID.randomUUID()
    }
}
