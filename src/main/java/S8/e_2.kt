package S8

import com.google.firebase.components.ComponentContainer

/** A Firebase component factory as SdkUtils implements it (n makes the component from the container). */
interface e_2 {
    fun n(container: ComponentContainer): Any?
}
