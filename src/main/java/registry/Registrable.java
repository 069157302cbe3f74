package registry;

import java.util.Set;

/** A family of kinds that can be looked up by path: the kinds it holds. */
public interface Registrable {
    Set getSupportedKeys();
}
