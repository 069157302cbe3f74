package time

import kotlin.time.Duration
import kotlin.time.DurationUnit

/** Binding (README, "Runtime names"): kotlin.time.Duration's members for Java callers. */
object Duration2 {
    /** Duration.toLong(unit): the duration in whole units, rounded towards zero. */
    @JvmStatic
    @JvmName("inWholeUnits")
    fun inWholeUnits(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
