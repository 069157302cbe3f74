/*
 * Named constants for the built-in animation kinds, each a single instance holding its engine type
 * path under //ly.img.ubq/animation/. KindSets.animationKinds collects all nineteen of them.
 * TypedId defines no equals, so these compare by identity: a fresh AnimationType with the same
 * path is a different object and is not equal to the constant.
 */
package app.scene.assets;

public final class AnimationType extends AnimationKind {
    public static final AnimationType baseline = new AnimationType("//ly.img.ubq/animation/baseline");
    public static final AnimationType blur = new AnimationType("//ly.img.ubq/animation/blur");
    /**
     * Eight constants carry a _loop path (blur, breathing, fade, jump, pulsating, spin, squeeze,
     * sway). Only blur, fade and spin also have a one-shot path with the same stem.
     */
    public static final AnimationType blurLoop = new AnimationType("//ly.img.ubq/animation/blur_loop");
    public static final AnimationType breathingLoop = new AnimationType("//ly.img.ubq/animation/breathing_loop");
    /**
     * The path spells this stem with an underscore, crop_zoom, so code that builds or parses paths
     * must use the path form, not the field name.
     */
    public static final AnimationType cropZoom = new AnimationType("//ly.img.ubq/animation/crop_zoom");
    public static final AnimationType fade = new AnimationType("//ly.img.ubq/animation/fade");
    public static final AnimationType fadeLoop = new AnimationType("//ly.img.ubq/animation/fade_loop");
    public static final AnimationType grow = new AnimationType("//ly.img.ubq/animation/grow");
    public static final AnimationType jumpLoop = new AnimationType("//ly.img.ubq/animation/jump_loop");
    public static final AnimationType pan = new AnimationType("//ly.img.ubq/animation/pan");
    public static final AnimationType pop = new AnimationType("//ly.img.ubq/animation/pop");
    public static final AnimationType pulsatingLoop = new AnimationType("//ly.img.ubq/animation/pulsating_loop");
    public static final AnimationType slide = new AnimationType("//ly.img.ubq/animation/slide");
    public static final AnimationType spin = new AnimationType("//ly.img.ubq/animation/spin");
    public static final AnimationType spinLoop = new AnimationType("//ly.img.ubq/animation/spin_loop");
    public static final AnimationType squeezeLoop = new AnimationType("//ly.img.ubq/animation/squeeze_loop");
    public static final AnimationType swayLoop = new AnimationType("//ly.img.ubq/animation/sway_loop");
    public static final AnimationType wipe = new AnimationType("//ly.img.ubq/animation/wipe");
    public static final AnimationType zoom = new AnimationType("//ly.img.ubq/animation/zoom");

    public AnimationType(String path) {
        super(path);
    }
}
