package S8

import e9.d_2

/** A Firebase component factory as SdkUtils implements it (n makes the component from the container). */
interface e_2 {
    fun n(container: d_2): Any?
}
