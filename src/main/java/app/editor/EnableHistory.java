/*
 * An editor action that carries one flag. Equality, hash (1 for true, 0 for false) and text all
 * come from that flag, so two instances with the same flag are interchangeable as keys.
 */
package app.editor;


public final class EnableHistory implements EditorAction2 {
   public final boolean enable;

   public EnableHistory(boolean enable) {
      this.enable = enable;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof EnableHistory)) {
         return false;
      } else {
         EnableHistory action = (EnableHistory)other;
         return this.enable != action.enable?false:true;
      }
   }

   public int hashCode() {
      return this.enable ? 1 : 0;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("EnableHistory(enable=");
      return builder.append(this.enable).append(')').toString();
   }
}
