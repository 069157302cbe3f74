/*
 * An editor action that carries a join name as a string, and the constructor rejects null. Two
 * actions are equal exactly when their strings are equal, and the hash is the string's own hash.
 * toString hands the builder, the text and ')' to RangeMessages.appendString.
 */
package app.editor;

import app.format.RangeMessages;
import kotlin.jvm.internal.Intrinsics;

public final class OnChangeStrokeJoin implements EditorAction {
   public final String join;

   public OnChangeStrokeJoin(String join) {
      Intrinsics.checkNotNullParameter(join, "join");
      this.join = join;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStrokeJoin)) {
         return false;
      } else {
         OnChangeStrokeJoin action = (OnChangeStrokeJoin)other;
         return !Intrinsics.areEqual(this.join, action.join)?false:true;
      }
   }

   public int hashCode() {
      return this.join.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeStrokeJoin(join=");
      return RangeMessages.appendString(builder, this.join, ')');
   }
}
