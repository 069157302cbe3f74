/*
 * A one-argument callable member that is also an ActionHandler, with get and update.
 */
package app.reflect;

import app.action.ActionHandler;

public interface UnaryAccessor extends CallableMember, ActionHandler {
   Object get(Object msg);

   void update();
}
