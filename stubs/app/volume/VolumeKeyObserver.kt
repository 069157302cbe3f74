// Stands in for an observer of the volume keys (its library is not in the first commit): the sink
// that their events are sent to, none until one listens.
package app.volume

class VolumeKeyObserver {
    fun interface Sink {
        fun send(event: String)
    }

    var sink: Sink? = null
}
