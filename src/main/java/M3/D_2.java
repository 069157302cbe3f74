package M3;

import java.util.Map;

public final class D_2 {
    private D_2() {
    }

    /** Puts two int values into a map under their keys. */
    public static void q(int first, Map map, String firstKey, int second, String secondKey) {
        map.put(firstKey, first);
        map.put(secondKey, second);
    }
}
