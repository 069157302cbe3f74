/*
 * An editor action that carries a stroke style string, checked against null in the constructor.
 * Equality and hash follow the string's contents, so repeated actions with the same style compare
 * equal. toString delegates appending the style and ')' to RangeMessages.appendString.
 */
package app.editor;

import app.format.RangeMessages;
import kotlin.jvm.internal.Intrinsics;

public final class OnChangeStrokeStyle implements EditorAction {
   public final String style;

   public OnChangeStrokeStyle(String style) {
      Intrinsics.checkNotNullParameter(style, "style");
      this.style = style;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeStrokeStyle)) {
         return false;
      } else {
         OnChangeStrokeStyle action = (OnChangeStrokeStyle)other;
         return !Intrinsics.areEqual(this.style, action.style)?false:true;
      }
   }

   public int hashCode() {
      return this.style.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeStrokeStyle(style=");
      return RangeMessages.appendString(builder, this.style, ')');
   }
}
