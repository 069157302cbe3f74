// Stand-in for CameraX's use case option keys (CameraX is not served): the options that the camera files set.
package cameraconfig;

public final class OptionKey {
    public static final OptionKey RESOLUTION_SELECTOR = new OptionKey("resolutionSelector");
    public static final OptionKey TARGET_ROTATION = new OptionKey("targetRotation");
    public static final OptionKey VIDEO_OUTPUT = new OptionKey("videoOutput");

    public final String id;

    private OptionKey(String id) {
        this.id = id;
    }
}
