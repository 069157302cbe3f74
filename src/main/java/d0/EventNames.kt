package d0

// A listener of two kinds of events as SdkUtils implements it (v and w), and the events.

class h_2

class j_2

interface o_2 {
    fun v(event: h_2?)

    fun w(event: j_2?)
}
