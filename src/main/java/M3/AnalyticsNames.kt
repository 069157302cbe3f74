package M3

// A playback analytics listener as SdkUtils implements it (y gets an event), and the event.

class r1_2

interface o1_2 {
    fun y(event: r1_2?)
}
