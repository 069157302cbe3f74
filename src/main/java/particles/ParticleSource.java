package particles;

/** A preset that a particle text design picks its background particles from. */
public interface ParticleSource {
}
