package app.camera

/** A value written under its lock, and the object that it is shared with. */
class SharedState(@JvmField val delegate: Any?) {
    @JvmField val lock = Any()
    @JvmField var value = 0
}
