/*
 * An editor action that carries a VerticalAlignment and rejects null. equals compares the
 * alignment by reference with !=, while hashCode uses the alignment's own hashCode. toString
 * concatenates the alignment's string form between the action name and ')'.
 */
package app.editor;

import app.font.panel.VerticalAlignment;
import kotlin.jvm.internal.Intrinsics;

public final class OnChangeVerticalAlignment implements EditorAction {
   public final VerticalAlignment alignment;

   public OnChangeVerticalAlignment(VerticalAlignment alignment) {
      Intrinsics.checkNotNullParameter(alignment, "alignment");
      this.alignment = alignment;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeVerticalAlignment)) {
         return false;
      } else {
         OnChangeVerticalAlignment action = (OnChangeVerticalAlignment)other;
         return this.alignment != action.alignment?false:true;
      }
   }

   public int hashCode() {
      return this.alignment.hashCode();
   }

   public String toString() {
      return "OnChangeVerticalAlignment(alignment=" + this.alignment + ")";
   }
}
