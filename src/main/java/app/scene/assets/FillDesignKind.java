/*
 * The built-in fill kinds other than video, one instance each; three of them are gradients under
 * //ly.img.ubq/fill/gradient/. Together with VideoFillKind.videoFill they make up
 * KindSets.fillKinds, which FillKind.lookup searches by path.
 */
package app.scene.assets;

public final class FillDesignKind extends FillKind {
    public static final FillDesignKind colorFill = new FillDesignKind("//ly.img.ubq/fill/color");
    public static final FillDesignKind conicalGradientFill = new FillDesignKind("//ly.img.ubq/fill/gradient/conical");
    public static final FillDesignKind imageFill = new FillDesignKind("//ly.img.ubq/fill/image");
    public static final FillDesignKind linearGradientFill = new FillDesignKind("//ly.img.ubq/fill/gradient/linear");
    public static final FillDesignKind pixelStreamFill = new FillDesignKind("//ly.img.ubq/fill/pixelStream");
    public static final FillDesignKind radialGradientFill = new FillDesignKind("//ly.img.ubq/fill/gradient/radial");

    public FillDesignKind(String path) {
        super(path);
    }
}
