package camera

/**
 * The camera to take pictures with: the one on the front or on the back of the device (ordinal 0
 * is the front one, as the camera start's and the capture's switches read it).
 */
enum class CameraFacing {
    FRONT,
    BACK,
}
