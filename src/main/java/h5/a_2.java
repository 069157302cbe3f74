package h5;

import java.util.LinkedHashMap;
import java.util.Map;

/** The uploader's store of the latest message of each task, by task id. */
public final class a_2 {
    public final Map<String, Map<String, Object>> values = new LinkedHashMap<>();

    public void c(Map<String, Object> message, String taskId) {
        values.put(taskId, message);
    }
}
