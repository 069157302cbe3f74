package app.holder;

/** Stand-in for Firebase measurement's holder of a runtime (the library is not served). */
public class MeasurementHolder {
    public final Object runtime;

    public MeasurementHolder(Object runtime) {
        this.runtime = runtime;
    }
}
