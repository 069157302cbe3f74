package cameracontrol

/** Waits for the camera to be ready; the camera screen is one. */
interface CameraReadyListener
