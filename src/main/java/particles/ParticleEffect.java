package particles;

import app.graphics.EffectSet;

/** A particle text design's background effect: particles scattered around the text. */
public class ParticleEffect extends EffectSet {
}
