package registry;

import kotlin.jvm.functions.Function1;

/** The built-in kinds of one family by their type path (BlockType.registry). */
public final class KeyedRegistry {
    private final Function1 lookup;

    public KeyedRegistry(Function1 lookup) {
        this.lookup = lookup;
    }

    /** The kind of [key], or null where no built-in kind has it. */
    public Object get(String key) {
        return lookup.invoke(key);
    }
}
