package camera

/**
 * The flash of the camera: off, fired when the light asks for it, or always on.
 */
enum class FlashMode {
    OFF,
    AUTO,
    ON,
}
