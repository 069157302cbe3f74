// Stand-in for CameraX's preview surface provider (CameraX is not served).
package camera;

public interface SurfaceProvider {
    void onSurfaceRequested(SurfaceRequest request);
}
