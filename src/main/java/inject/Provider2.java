package inject;

import com.google.firebase.inject.Provider;

/**
 * A component provider of the performance library's set (providers.*): firebase-components'
 * Provider, its get giving the value.
 */
public interface Provider2 extends Provider<Object> {
}
