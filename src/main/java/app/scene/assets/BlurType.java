/*
 * The four built-in blur kinds, one instance each under //ly.img.ubq/blur/. KindSets.blurKinds
 * lists them with uniform first and matches them by identity.
 */
package app.scene.assets;

public final class BlurType extends BlurKind {
    public static final BlurType linear = new BlurType("//ly.img.ubq/blur/linear");
    public static final BlurType mirrored = new BlurType("//ly.img.ubq/blur/mirrored");
    public static final BlurType radial = new BlurType("//ly.img.ubq/blur/radial");
    public static final BlurType uniform = new BlurType("//ly.img.ubq/blur/uniform");

    public BlurType(String path) {
        super(path);
    }
}
