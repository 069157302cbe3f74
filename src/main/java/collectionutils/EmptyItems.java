package collectionutils;

import java.util.Collections;
import java.util.List;

/** Binding: Kotlin's empty list as compiled code names it (EmptyList.INSTANCE). */
public final class EmptyItems {
    public static final List<Object> INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
