package camera

/**
 * The flash of the camera: always on, off, or fired when the light asks for it. The order is the one
 * the capture maps to CameraX's flash modes by ordinal (ON 1, OFF 2, AUTO 0).
 */
enum class FlashMode {
    ON,
    OFF,
    AUTO,
}
