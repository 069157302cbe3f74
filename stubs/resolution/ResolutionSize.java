// Stand-in for CameraX's resolution strategy (CameraX is not served): the size a use case asks for.
package resolution;

import android.util.Size;

public final class ResolutionSize {
    public final Size boundSize;

    public ResolutionSize(Size boundSize) {
        this.boundSize = boundSize;
    }
}
