/*
 * Immutable GizmoScope that carries a single int index fixed at construction.
 */
package app.mapping;

public final class IndexTag implements GizmoScope {
      public final int value;

      public IndexTag(int index) {
          this.value = index;
      }
   }
