/*
 * A continuation that records the result it is resumed with and calls PanelReducer.reduce again,
 * passing itself, so the reducer's suspended run continues.
 */
package app.editor2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStep extends ContinuationImpl {
   public Object result;
   public int label;
   public final PanelReducer reducer;

   public SuspendStep(PanelReducer layoutController, Continuation scrollState) {
      super(scrollState);
      this.reducer = layoutController;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored so the reducer can read it when it runs again.
      this.result = result;
      // The sign bit marks a resumed call before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return this.reducer.reduce(null, this, null);
   }
}
