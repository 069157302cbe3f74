// Stand-in for CameraX's aspect ratio strategy (CameraX is not served): the default one.
package resolution;

public final class ResolutionStrategy {
    public static final ResolutionStrategy DEFAULT = new ResolutionStrategy();
}
