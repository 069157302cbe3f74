// Stand-in for CameraX's SurfaceRequest.Result under its obfuscated name (CameraX is not served): what a preview's surface provider is told once the camera is done with the surface it provided (app.camera2.PreviewLambda takes it and does nothing).
package D

typealias v0_2 = androidx.camera.core.SurfaceRequest.Result
