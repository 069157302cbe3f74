// Stand-in for CameraX's preview use case (CameraX is not served): its default configuration.
package camera;

public final class PreviewUseCase {
    public static final PreviewDefaults DEFAULTS = new PreviewDefaults();
}
