/*
 * An editor action that names a block by an int. equals and hashCode use only that int, so actions
 * with the same block value are equal, and the hash is the int itself.
 */
package app.editor;

import format.FloatFormatter;

public final class OnDeleteNonSelected implements EditorAction {
   public final int block;

   public OnDeleteNonSelected(int block) {
      this.block = block;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnDeleteNonSelected)) {
         return false;
      } else {
         OnDeleteNonSelected action = (OnDeleteNonSelected)other;
         return this.block != action.block?false:true;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.block);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnDeleteNonSelected(block=");
      // The int is appended by FloatFormatter.appendClosing, which also closes the text with ')'.
      return FloatFormatter.appendClosing(builder, this.block, ')');
   }
}
