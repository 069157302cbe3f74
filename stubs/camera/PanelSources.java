// Stand-in for CameraX's ResolutionInfo value (CameraX is not served): a resolution, a crop rect and
// a rotation in degrees, equal by value.
package camera;

import android.graphics.Rect;
import android.util.Size;

public final class PanelSources {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    /**
     * Null resolution or crop rect is accepted here, so equals and hashCode then throw; CameraX's
     * built value rejects missing ones.
     */
    public PanelSources(Size resolution, Rect cropRect, int rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PanelSources)) {
            return false;
        }
        PanelSources that = (PanelSources) o;
        return resolution.equals(that.resolution) && cropRect.equals(that.cropRect)
                && rotationDegrees == that.rotationDegrees;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        h ^= resolution.hashCode();
        h *= 1000003;
        h ^= cropRect.hashCode();
        h *= 1000003;
        h ^= rotationDegrees;
        return h;
    }

    @Override
    public String toString() {
        return "ResolutionInfoInternal{resolution=" + resolution + ", cropRect=" + cropRect
                + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
