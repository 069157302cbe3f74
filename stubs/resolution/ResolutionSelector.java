// Stand-in for CameraX's resolution selector (CameraX is not served): how a use case picks its output size.
package resolution;

public final class ResolutionSelector {
    public final ResolutionStrategy aspectRatio;
    public final ResolutionSize size;
    public final Object filter;
    public final int mode;

    public ResolutionSelector(ResolutionStrategy aspectRatio, ResolutionSize size, Object filter, int mode) {
        this.aspectRatio = aspectRatio;
        this.size = size;
        this.filter = filter;
        this.mode = mode;
    }
}
