package app.scene.assets;

/** The image fill kind (FillDesignKind.imageFill) under the name that StateUpdater compares with. */
public final class ImageFillKind {
    public static final FillKind IMAGE = FillDesignKind.imageFill;

    private ImageFillKind() {
    }
}
