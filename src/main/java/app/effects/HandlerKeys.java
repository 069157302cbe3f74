/*
 * Modifier-local key used by HandlerElement, created with ProviderFactory.NULL_FACTORY.
 */
package app.effects;

import app.coroutine2.BlockOps;

import app.modifierlocal.LocalKey;

public abstract class HandlerKeys {
    public static final LocalKey key = BlockOps.localKeyOf(ProviderFactory.NULL_FACTORY);
}
