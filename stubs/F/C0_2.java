package F;

import androidx.core.util.Consumer;

/**
 * Stand-in for CameraX's observer-to-consumer adapter (CameraX is not served): each new value it is told of (a) goes to its consumer.
 */
public final class C0_2 {
    public final Consumer<Object> consumer;

    public C0_2(Consumer<Object> consumer) {
        this.consumer = consumer;
    }

    public void a(Object value) {
        consumer.accept(value);
    }
}
