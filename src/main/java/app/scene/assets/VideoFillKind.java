package app.scene.assets;

public final class VideoFillKind extends FillKind {
    /**
     * Kept apart from FillDesignKind; both share FillKind's type tag.
     */
    public static final VideoFillKind videoFill = new VideoFillKind("//ly.img.ubq/fill/video");

    /** The video fill under the name that StateUpdater compares a block's fill with. */
    public static final VideoFillKind VIDEO = videoFill;

    public VideoFillKind(String path) {
        super(path);
    }
}
