/*
 * An editor action that carries a size mode string, and the constructor rejects null. equals and
 * hashCode follow the string's own value, so actions with equal text are equal and hash alike.
 * toString passes the builder, the text and ')' to RangeMessages.appendString.
 */
package app.editor;

import app.format.RangeMessages;
import kotlin.jvm.internal.Intrinsics;

public final class OnChangeSizeMode implements EditorAction {
   public final String sizeMode;

   public OnChangeSizeMode(String sizeMode) {
      Intrinsics.checkNotNullParameter(sizeMode, "sizeMode");
      this.sizeMode = sizeMode;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeSizeMode)) {
         return false;
      } else {
         OnChangeSizeMode action = (OnChangeSizeMode)other;
         return !Intrinsics.areEqual(this.sizeMode, action.sizeMode)?false:true;
      }
   }

   public int hashCode() {
      return this.sizeMode.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnChangeSizeMode(sizeMode=");
      return RangeMessages.appendString(builder, this.sizeMode, ')');
   }
}
