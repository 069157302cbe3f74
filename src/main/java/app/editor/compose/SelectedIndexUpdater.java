/*
 * Suspend lambda that takes an item id, finds where that id sits in the editor engine's item id
 * list, and stores that position in the controller's page index flow when it differs from the
 * current value.
 */
package app.editor.compose;

import kotlin.coroutines.Continuation;

import lambda.LambdaImpl;

import app.editor.EditorController;

import S5.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SelectedIndexUpdater extends LambdaImpl implements Function2 {
   public final EditorController owner;
   public int targetIndex;

   public SelectedIndexUpdater(EditorController owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // Goes through create, so each call gets a fresh instance that carries its own target value,
      // and runs it at once.
      int index = ((Number)value).intValue();
      Continuation completion = (Continuation)continuation;
      return ((SelectedIndexUpdater)this.create(index, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SelectedIndexUpdater updater = new SelectedIndexUpdater(this.owner, completion);
      updater.targetIndex = ((Number)value).intValue();
      return (Continuation)updater;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      l_2.M0(result);
      int target = this.targetIndex;
      EditorController controller = this.owner;
      // indexOf compares by equals, so an absent id gives -1, and that -1 is then written as the
      // page index. Example: with ids [7, 3, 9] and target 9 the position is 2.
      int index = controller.engine.state.getItemIds().indexOf(new Integer(target));
      MutableStateFlow pageIndex = controller.getPageIndex();
      if (index != ((Number)pageIndex.getValue()).intValue()) {
         Object current;
         // Retries until compareAndSet succeeds, so the position is still written when another
         // writer changes the flow between the read and the write.
         do {
            current = pageIndex.getValue();
            ((Number)current).intValue();
         } while(!pageIndex.compareAndSet(current, index));
      }

      return Unit.INSTANCE;
   }
}
