/*
 * Holds shared IndexTag constants for 0 and 1 and a spacing constant of 0.125/18, about 0.00694,
 * alongside a lookup over a holder's entries.
 */
package app.mapping;

import java.util.Iterator;
import java.util.List;

public abstract class PageLookup {
      public static final IndexTag ZERO_TAG = new IndexTag(0);
      public static final IndexTag ONE_TAG = new IndexTag(1);
      public static final float ITEM_SPACING = 0.125f / 18;

      /**
       * Takes the first entry for which a1.o_2.b returns true given its a and pageIndex; the
       * result is false only when such an entry exists with d set, and true when nothing matches
       * or the list is empty.
       */
      public static final boolean isPageFree(a1.h_2 holder, long pageIndex) {
          List<a1.p_2> entries = holder.a;

          a1.p_2 entry = null;
          for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
              Object element = iterator.next();

              if (a1.o_2.b(((a1.p_2) element).a, pageIndex)) {
                  entry = (a1.p_2) element;
                  break;
              }
          }

          return !(entry != null && entry.d);
      }
   }
