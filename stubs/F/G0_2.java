package F;

import java.util.List;

/**
 * Stand-in for CameraX's Quirks (CameraX is not served): the device quirks that apply, in a list (a).
 */
public class G0_2 {
    public final List<Object> a;

    public G0_2(List<Object> quirks) {
        this.a = quirks;
    }
}
