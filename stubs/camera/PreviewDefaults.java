// Stand-in for CameraX's default preview configuration (CameraX is not served).
package camera;

public final class PreviewDefaults {
}
