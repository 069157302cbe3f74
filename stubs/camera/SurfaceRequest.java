// Stand-in for CameraX's request of a surface for a preview (CameraX is not served): what a surface provider is handed.
package camera;

public class SurfaceRequest {
}
