/*
 * An editor action that holds a page index as an int. equals and hashCode use only that index, and
 * hashCode returns the int itself. toString passes the builder, the index and ')' to
 * FloatFormatter.appendClosing.
 */
package app.editor;

import format.FloatFormatter;

public final class OnAddPage implements EditorAction2 {
   public final int index;

   public OnAddPage(int index) {
      this.index = index;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof OnAddPage)) {
         return false;
      } else {
         OnAddPage action = (OnAddPage)other;
         return this.index != action.index?false:true;
      }
   }

   public int hashCode() {
      return Integer.hashCode(this.index);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("OnAddPage(index=");
      return FloatFormatter.appendClosing(builder, this.index, ')');
   }
}
