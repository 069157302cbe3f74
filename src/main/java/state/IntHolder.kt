package state

/** Holds one whole number; current() reads it. */
class IntHolder(@JvmField var value: Int = 0) {
    fun current(): Int = value
}
