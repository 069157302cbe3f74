/*
 * Named constants for the built-in effect kinds, one instance each, with paths under
 * //ly.img.ubq/effect/. All twenty-two are in KindSets.effectKinds, though in an order different
 * from the alphabetical one here. As with the other TypedId kinds, equality is identity, so only
 * these exact objects match entries in that set.
 */
package app.scene.assets;

public final class EffectType extends EffectKind {
    public static final EffectType adjustments = new EffectType("//ly.img.ubq/effect/adjustments");
    /**
     * Multi-word names map to snake_case paths, as crossCut maps to cross_cut; code that builds or
     * parses paths must use the path form.
     */
    public static final EffectType crossCut = new EffectType("//ly.img.ubq/effect/cross_cut");
    public static final EffectType dotPattern = new EffectType("//ly.img.ubq/effect/dot_pattern");
    public static final EffectType duotoneFilter = new EffectType("//ly.img.ubq/effect/duotone_filter");
    public static final EffectType extrudeBlur = new EffectType("//ly.img.ubq/effect/extrude_blur");
    public static final EffectType glow = new EffectType("//ly.img.ubq/effect/glow");
    public static final EffectType greenScreen = new EffectType("//ly.img.ubq/effect/green_screen");
    public static final EffectType halfTone = new EffectType("//ly.img.ubq/effect/half_tone");
    public static final EffectType linocut = new EffectType("//ly.img.ubq/effect/linocut");
    public static final EffectType liquid = new EffectType("//ly.img.ubq/effect/liquid");
    public static final EffectType lutFilter = new EffectType("//ly.img.ubq/effect/lut_filter");
    public static final EffectType mirror = new EffectType("//ly.img.ubq/effect/mirror");
    public static final EffectType outliner = new EffectType("//ly.img.ubq/effect/outliner");
    public static final EffectType pixelize = new EffectType("//ly.img.ubq/effect/pixelize");
    public static final EffectType posterize = new EffectType("//ly.img.ubq/effect/posterize");
    public static final EffectType radialPixel = new EffectType("//ly.img.ubq/effect/radial_pixel");
    /**
     * recolor and greenScreen are the last two entries of KindSets.effectKinds, after vignette,
     * although they sit mid-list here.
     */
    public static final EffectType recolor = new EffectType("//ly.img.ubq/effect/recolor");
    public static final EffectType sharpie = new EffectType("//ly.img.ubq/effect/sharpie");
    public static final EffectType shifter = new EffectType("//ly.img.ubq/effect/shifter");
    public static final EffectType tiltShift = new EffectType("//ly.img.ubq/effect/tilt_shift");
    public static final EffectType tvGlitch = new EffectType("//ly.img.ubq/effect/tv_glitch");
    public static final EffectType vignette = new EffectType("//ly.img.ubq/effect/vignette");

    /**
     * A caller may build an EffectType for a path not listed here; that instance will not be found
     * in KindSets.effectKinds.
     */
    public EffectType(String path) {
        super(path);
    }
}
