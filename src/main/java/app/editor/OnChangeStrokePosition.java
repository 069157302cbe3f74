/*
 * An editor action that carries a stroke position as a string; a null argument makes the
 * constructor throw. equals and hashCode rely on String's value equality, so separately built
 * actions with the same text match. toString lets RangeMessages.appendString add the text and ')'.
 */
package app.editor;

import app.format.RangeMessages;
import kotlin.jvm.internal.Intrinsics;

public final class OnChangeStrokePosition implements EditorAction {
   public final String position;

   public OnChangeStrokePosition(String position) {
      Intrinsics.checkNotNullParameter(position, "position");
      this.position = position;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStrokePosition)) {
         return false;
      } else {
         OnChangeStrokePosition action = (OnChangeStrokePosition)other;
         return !Intrinsics.areEqual(this.position, action.position)?false:true;
      }
   }

   public int hashCode() {
      return this.position.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeStrokePosition(position=");
      return RangeMessages.appendString(builder, this.position, ')');
   }
}
