/*
 * An editor action that names a block by an int. Equality looks only at that int, and
 * Integer.hashCode returns the value unchanged, so equal actions always share a hash.
 */
package app.editor;

import format.FloatFormatter;

public final class OnDuplicateNonSelected implements EditorAction {
   public final int block;

   public OnDuplicateNonSelected(int block) {
      this.block = block;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnDuplicateNonSelected)) {
         return false;
      } else {
         OnDuplicateNonSelected action = (OnDuplicateNonSelected)other;
         return this.block != action.block?false:true;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.block);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnDuplicateNonSelected(block=");
      // The int is appended by FloatFormatter.appendClosing, which also closes the text with ')'.
      return FloatFormatter.appendClosing(builder, this.block, ')');
   }
}
