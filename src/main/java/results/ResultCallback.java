package results;

/** Told of an activity result (a ResultData). */
public interface ResultCallback {
    void onResult(Object result);
}
