package app.slider

/** The crop ruler's drag state: Armed while a finger drags it. */
enum class ThumbState {
    Disarmed,
    Armed,
}
