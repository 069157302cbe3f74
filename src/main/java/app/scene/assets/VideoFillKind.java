package app.scene.assets;

public final class VideoFillKind extends FillKind {
    /**
     * Kept apart from FillDesignKind; both share FillKind's type tag.
     */
    public static final VideoFillKind videoFill = new VideoFillKind("//ly.img.ubq/fill/video");

    public VideoFillKind(String path) {
        super(path);
    }
}
