package app.json;

import com.google.gson.internal.ObjectConstructor;

/** Gson's {@code ObjectConstructor}, whose {@code construct} its makers carry under this name. */
public interface ObjectMaker extends ObjectConstructor<Object> {
    /** A new, empty instance of the type that the maker was made for. */
    Object newEmptyEnumSet();

    @Override
    default Object construct() {
        return newEmptyEnumSet();
    }
}
