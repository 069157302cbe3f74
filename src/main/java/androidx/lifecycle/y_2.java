package androidx.lifecycle;

/** A fragment's Lifecycle under its compiled name, as the request manager lookup reads it. */
public final class y_2 {
    public final Lifecycle lifecycle;

    public y_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
