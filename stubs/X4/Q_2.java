// Stand-in for the camera plugin's image analysis builder (the plugin's Android part is not
// served): the output format (a: JPEG, YUV_420, NV21), the executor the results go out on (d), the
// sink of the results (e; null while nobody listens) and when the last image was handled (g, ms).
package X4;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import D.B0_2;

public class Q_2 {
    public enum Format { JPEG, YUV_420, NV21 }

    public final Format a;
    public final Executor d;
    public Consumer<Map<String, Object>> e;
    public long g;

    public Q_2(Format format, Executor executor) {
        this.a = format;
        this.d = executor;
    }

    /** The result's common entries: the image's size, rotation and format. */
    public LinkedHashMap d(B0_2 frame) {
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("width", frame.X);
        map.put("height", frame.Y);
        map.put("rotation", frame.e.e());
        map.put("format", a.name().toLowerCase());
        return map;
    }

    /** The image's planes: one NV21 plane of all its bytes, a row of width bytes. */
    public static ArrayList c(B0_2 frame) {
        ArrayList planes = new ArrayList<>();
        Map<String, Object> plane = new LinkedHashMap<>();
        plane.put("bytes", frame.data);
        plane.put("bytesPerRow", frame.X);
        plane.put("bytesPerPixel", 1);
        plane.put("width", frame.X);
        plane.put("height", frame.Y);
        planes.add(plane);
        return planes;
    }

    /** The crop rectangle: the whole image. */
    public static Map b(B0_2 frame) {
        Map<String, Object> rect = new LinkedHashMap<>();
        rect.put("left", 0);
        rect.put("top", 0);
        rect.put("width", frame.X);
        rect.put("height", frame.Y);
        return rect;
    }
}
