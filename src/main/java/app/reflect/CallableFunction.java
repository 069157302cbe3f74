/*
 * A Callable2 that is also an ActionCallback and reports Kotlin function modifiers.
 */
package app.reflect;

import app.core.ActionCallback;

public interface CallableFunction extends Callable2, ActionCallback {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
