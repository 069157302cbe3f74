package particles;

/** One of the particle designs' preset effects, known by its variant number. */
public final class ParticleVariant extends ParticleEffect implements ParticleSource {
    public final int variant;

    public ParticleVariant(int variant) {
        this.variant = variant;
    }
}
