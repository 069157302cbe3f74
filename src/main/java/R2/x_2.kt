package R2

/** A target of player messages as SdkUtils implements it (t handles a message of a type). */
interface x_2 {
    fun t(type: Int, payload: Any?)
}
