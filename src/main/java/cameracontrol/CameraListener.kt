package cameracontrol

/** Told of the camera controller's changes (the flash mode); the camera screen is one. */
interface CameraListener
