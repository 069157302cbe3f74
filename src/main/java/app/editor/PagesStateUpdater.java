/*
 * Copies a captured EditorPagesState into a MutableState once, as a coroutine body. create builds
 * a fresh instance with the same captured pair for each run, and invoke runs invokeSuspend at once
 * with Unit. Nothing suspends, so one call does the whole job and returns Unit.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PagesStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final EditorPagesState pagesState;
   public final MutableState stateHolder;

   public PagesStateUpdater(EditorPagesState pagesState,
      MutableState stateHolder,
      Continuation continuation) {
      super(2, continuation);
      this.pagesState = pagesState;
      this.stateHolder = stateHolder;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new PagesStateUpdater(this.pagesState, this.stateHolder, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((PagesStateUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      EditorPagesState pages = this.pagesState;
      // A null pagesState leaves the holder as it was, so this body never clears the holder.
      if (pages != null) {
         this.stateHolder.setValue(pages);
      }

      return Unit.INSTANCE;
   }
}
