/*
 * Picks a stroke color once, as a coroutine body, and stores it as a new StrokeColor in
 * colorHolder. It reads strokeColorHolder, the item in typefaceHolder, and the editor state's
 * pagesState and selectedBlock, then chooses among three captured long colors. create copies the
 * captured values for each run, and invoke runs the body at once with Unit.
 */
package app.editor;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.item.TypedItem;
import model.item.TypedItemOnly;
import settings.StrokeColor;

public final class ComputeStrokeColor extends SuspendLambda implements Function2<Object, Object, Object> {
   public final long firstColor;
   public final EditorUiViewState editorState;
   public final long defaultColor;
   public final long secondColor;
   public final MutableState strokeColorHolder;
   public final State typefaceHolder;
   public final MutableState colorHolder;

   public ComputeStrokeColor(long firstColor,
      EditorUiViewState editorState,
      long defaultColor,
      long secondColor,
      MutableState strokeColorHolder,
      State typefaceHolder,
      MutableState colorHolder,
      Continuation continuation) {
      super(2, continuation);
      this.firstColor = firstColor;
      this.editorState = editorState;
      this.defaultColor = defaultColor;
      this.secondColor = secondColor;
      this.strokeColorHolder = strokeColorHolder;
      this.typefaceHolder = typefaceHolder;
      this.colorHolder = colorHolder;
   }

   public final Continuation create(Object value, Continuation completion) {
      return new ComputeStrokeColor(this.firstColor, this.editorState, this.defaultColor, this.secondColor, this.strokeColorHolder, this.typefaceHolder, this.colorHolder, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ComputeStrokeColor)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Object selected = this.strokeColorHolder.getValue();
      // firstColor is the result whenever strokeColorHolder holds any value, and also in each null
      // branch below that assigns nothing.
      long color = this.firstColor;
      // Without a selected color, the choice depends on the item, the pages view and the selection.
      if(selected == null) {
         TypedItem item = (TypedItem)this.typefaceHolder.getValue();
         long fallback = this.defaultColor;
         // With no selected color: a null item with a pagesState gives defaultColor; a null item
         // with neither pagesState nor selectedBlock gives secondColor; a null item with only a
         // selectedBlock keeps firstColor; a TypedItemOnly gives defaultColor; any other item
         // keeps firstColor.
         if(item == null) {
            if(this.editorState.pagesState == null) {
               if(this.editorState.selectedBlock == null) {
                  color = this.secondColor;
               }
            } else {
               color = fallback;
            }
         } else if(((TypedItem)this.typefaceHolder.getValue()) instanceof TypedItemOnly) {
            color = fallback;
         }
      }

      // colorHolder is written on every run, even when the color matches the previous one.
      StrokeColor strokeColor = new StrokeColor(color);
      this.colorHolder.setValue(strokeColor);
      return Unit.INSTANCE;
   }
}
