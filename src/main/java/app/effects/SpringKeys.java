/*
 * Holds one composition local whose default comes from ProviderFactory.NEW_INSTANCE_FACTORY.
 */
package app.effects;

import app.ui.compose.ComposeRuntime;
import app.ui.compose.ProvidedLocal;

public abstract class SpringKeys {
    public static final ProvidedLocal SPRING = ComposeRuntime.localOf(ProviderFactory.NEW_INSTANCE_FACTORY);
}
