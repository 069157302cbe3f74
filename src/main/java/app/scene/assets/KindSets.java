/*
 * Gathers the built-in kind constants into one read-only set per family: blocks, shapes, fills,
 * blurs, animations and effects. Kotlin's setOf keeps the array order for iteration, so
 * FillKind.lookup scans fills in the order written. The sets are raw, so readers cast each
 * element. Membership uses identity, because TypedId has no equals.
 */
package app.scene.assets;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class KindSets {
    /**
     * Ten block types. BlockType.layout is the same object as stack, so it needs no entry of its
     * own.
     */
    public static final Set blockKinds = SetsKt.setOf(new BlockKind[]{BlockType.scene, BlockType.stack, BlockType.track, BlockType.camera, BlockType.page, BlockType.graphic, BlockType.audio, BlockType.text, BlockType.group, BlockType.cutout});
    public static final Set shapeKinds = SetsKt.setOf(new ShapeKind[]{ShapeType.rect, ShapeType.line, ShapeType.ellipse, ShapeType.polygon, ShapeType.star, ShapeType.vectorPath});
    /**
     * Mixes both FillKind subclasses: six FillDesignKind constants plus VideoFillKind.videoFill.
     * FillKind.lookup("//ly.img.ubq/fill/video") returns videoFill as the sixth element walked.
     */
    public static final Set fillKinds = SetsKt.setOf(new FillKind[]{FillDesignKind.colorFill, FillDesignKind.linearGradientFill, FillDesignKind.radialGradientFill, FillDesignKind.conicalGradientFill, FillDesignKind.imageFill, VideoFillKind.videoFill, FillDesignKind.pixelStreamFill});
    public static final Set blurKinds = SetsKt.setOf(new BlurKind[]{BlurType.uniform, BlurType.linear, BlurType.mirrored, BlurType.radial});
    public static final Set animationKinds = SetsKt.setOf(new AnimationKind[]{AnimationType.slide, AnimationType.pan, AnimationType.fade, AnimationType.blur, AnimationType.grow, AnimationType.zoom, AnimationType.pop, AnimationType.wipe, AnimationType.baseline, AnimationType.cropZoom, AnimationType.spin, AnimationType.spinLoop, AnimationType.fadeLoop, AnimationType.blurLoop, AnimationType.pulsatingLoop, AnimationType.breathingLoop, AnimationType.jumpLoop, AnimationType.squeezeLoop, AnimationType.swayLoop});
    public static final Set effectKinds = SetsKt.setOf(new EffectKind[]{EffectType.adjustments, EffectType.crossCut, EffectType.dotPattern, EffectType.duotoneFilter, EffectType.extrudeBlur, EffectType.glow, EffectType.halfTone, EffectType.linocut, EffectType.liquid, EffectType.lutFilter, EffectType.mirror, EffectType.outliner, EffectType.pixelize, EffectType.posterize, EffectType.radialPixel, EffectType.sharpie, EffectType.shifter, EffectType.tiltShift, EffectType.tvGlitch, EffectType.vignette, EffectType.recolor, EffectType.greenScreen});
}
