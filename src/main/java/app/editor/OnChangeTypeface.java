/*
 * An editor action that carries an engine Typeface and rejects null. equals and hashCode delegate
 * to Typeface's own equals and hashCode, so equality is whatever that class defines. toString
 * embeds the typeface's string form through concatenation.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;
import ly.img.engine.Typeface;

public final class OnChangeTypeface implements EditorAction {
   public final Typeface typeface;

   public OnChangeTypeface(Typeface typeface) {
      Intrinsics.checkNotNullParameter(typeface, "typeface");
      this.typeface = typeface;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnChangeTypeface)) {
         return false;
      } else {
         OnChangeTypeface action = (OnChangeTypeface)other;
         return !Intrinsics.areEqual(this.typeface, action.typeface)?false:true;
      }
   }

   public int hashCode() {
      return this.typeface.hashCode();
   }

   public String toString() {
      return "OnChangeTypeface(typeface=" + this.typeface + ")";
   }
}
