/*
 * Holds the local key that BringIntoViewModifier returns from getKey to provide itself.
 */
package app.focus.responder;

import app.coroutine2.BlockOps;

import local.LocalKey;

public abstract class BringIntoViewKeys {
   public static final LocalKey responderKey = BlockOps.localOf(NullInvoker.INSTANCE);
}
