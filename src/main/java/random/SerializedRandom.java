package random;

import java.io.Serializable;

/**
 * The serialized form of {@link SerializableRandom}: it reads back as the shared default instance.
 */
public final class SerializedRandom implements Serializable {
    public static final SerializedRandom INSTANCE = new SerializedRandom();
    private static final long serialVersionUID = 0L;

    private SerializedRandom() {
    }

    private Object readResolve() {
        return RandomBase.defaultInstance;
    }
}
