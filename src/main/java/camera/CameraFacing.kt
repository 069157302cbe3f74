package camera

/**
 * The camera to take pictures with: the one on the back or on the front of the device.
 */
enum class CameraFacing {
    BACK,
    FRONT,
}
