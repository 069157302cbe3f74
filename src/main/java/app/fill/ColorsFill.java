/*
 * Holds a non-empty list of colours as a fill value, with equality and hashing taken from the
 * list.
 */
package app.fill;

import app.util3.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorsFill
  implements Fill {

  @NotNull
  public final
  List colors;

  public ColorsFill(@NotNull List colors) {
    super();
    this.colors = colors;
    // isEmpty() ^ true equals !isEmpty(), so this throws IllegalArgumentException exactly when the
    // list is empty.
    if (!(this.colors.isEmpty() ^ true)) {
      throw new IllegalArgumentException("List of colors should not be empty.".toString());
    }
  }

  @NotNull
  public String toString() {
    StringBuilder builder =
      new StringBuilder()
        .append("Colors(colors=")
        .append(this.colors)
        .append(')');
    return builder.toString();
  }

  public int hashCode() {
    return this.colors
      .hashCode();
  }

  public boolean
  equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else {
      if (other instanceof ColorsFill) {
        ColorsFill
          that =
          (ColorsFill) other;
        // Equality depends only on the two lists, compared through Intrinsics.areEqual, while
        // hashCode uses the list's own hash.
        if (Intrinsics
          .areEqual(this.colors, that.colors)) {
          return true;
        }
      }

      return false;
    }
  }
}
