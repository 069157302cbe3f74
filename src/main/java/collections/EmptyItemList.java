package collections;

import java.util.List;

/** kotlin-stdlib's empty list under the name that the audio configuration reads it by ({@link EmptyLists#EMPTY}). */
public final class EmptyItemList {
    public static final List<Object> INSTANCE = (List) EmptyLists.EMPTY;

    private EmptyItemList() {
    }
}
