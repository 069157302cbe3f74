package app.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State kept across suspensions of the collector's emit: the last resumed result and the step
 * label.
 */
public final class ContinuationState extends ContinuationImpl {
   public Object result;
   public int label;
   public final EditorFlowCollector collector;

   public ContinuationState(EditorFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells emit that it is resumed rather than called anew.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
