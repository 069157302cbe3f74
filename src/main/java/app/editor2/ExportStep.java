/*
 * A coroutine step that takes an EditorContext2 and a success flag. When the flag is true it
 * dispatches SavedState to the editor's view model, and otherwise it dispatches a Failure built
 * with null. It has no suspension point and returns Unit.
 */
package app.editor2;

import scope.EditorContext2;
import app.editor.config.EditorImpl;
import app.upload.asset.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ExportStep extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public EditorContext2 context;
   public boolean success;

   public ExportStep(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Object invoke(Object context, Object success, Object continuation) {
      // Each call builds a fresh step, so invocations do not share the captured context and flag.
      ExportStep step = new ExportStep(3, (Continuation)continuation);
      step.context = (EditorContext2)context;
      // Unboxing throws if the flag argument is null.
      step.success = (Boolean)success;
      return step.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      EditorContext2 context = this.context;
      if (this.success) {
         // getClass() throws NullPointerException on a null context before the editor cast is
         // reached.
         context.getClass();
         ((EditorImpl)context.getEditor()).getViewModel().dispatchEvent(SavedState.INSTANCE);
      } else {
         context.getClass();
         ((EditorImpl)context.getEditor()).getViewModel().dispatchEvent(new Failure(null));
      }

      return Unit.INSTANCE;
   }
}
