// Stand-in for CameraX's Quirks under another name (CameraX is not served): the quirks stand-in
// (F.G0_2) with its look-up of a quirk by class (null when it does not apply).
package config;

import java.util.List;

public class QuirkSet extends F.G0_2 {
    public QuirkSet(List<Object> quirks) {
        super(quirks);
    }

    public Object get(Class<?> quirkClass) {
        for (Object quirk : a) {
            if (quirk.getClass() == quirkClass) {
                return quirk;
            }
        }
        return null;
    }
}
