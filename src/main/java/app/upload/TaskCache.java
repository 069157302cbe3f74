package app.upload;

import java.util.HashMap;
import java.util.Map;

/** The uploader's stores of task messages: the results (X) and the progress of each task. */
public final class TaskCache {
    public final h5.a_2 X = new h5.a_2();
    public final h5.a_2 progressStore = new h5.a_2();
    /** The results' store under the name that the reply tasks read it by. */
    public final h5.a_2 resultStore = X;

    /** Stores a failed or cancelled task's result. */
    public void a(String taskId, int status, int statusCode, String code, String message, String[] details) {
        Map<String, Object> result = new HashMap<>();
        result.put("taskId", taskId);
        result.put("status", status);
        result.put("statusCode", statusCode);
        result.put("code", code);
        result.put("message", message);
        result.put("details", details);
        X.c(result, taskId);
    }

    /** Stores a task's progress. */
    public void b(int status, int progress, String taskId) {
        Map<String, Object> update = new HashMap<>();
        update.put("taskId", taskId);
        update.put("status", status);
        update.put("progress", progress);
        progressStore.c(update, taskId);
    }

    /** Stores a task's progress (the callback tasks' name for b). */
    public void update(int status, int progress, String taskId) {
        b(status, progress, taskId);
    }
}
