/*
 * Pairs an optional fill colour source with a stroke colour and two flags that say whether each is
 * shown. Together they form a fill value whose equals, hashCode and toString cover all four
 * fields.
 */
package app.fill;

import settings.StrokeColor;

import app.util3.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FillStroke implements Fill {

  public final boolean showFill;
  public final boolean showStroke;
  @Nullable
  public final ColorSource fill;
  public final StrokeColor stroke;

  public FillStroke(boolean showFill, boolean showStroke, @Nullable ColorSource fill, StrokeColor stroke) {
    super();
    this.showFill = showFill;
    this.showStroke = showStroke;
    this.fill = fill;
    this.stroke = stroke;
  }

  @NotNull
  public String toString() {
    return "FillStroke(showFill=" + this.showFill + ", showStroke=" + this.showStroke + ", fill=" + this.fill + ", stroke=" + this.stroke + ")";
  }

  public int hashCode() {
    // Each flag counts as 1 or 0, e.g. showFill true and showStroke false gives (1*31+0)*31 = 961
    // before the fill hash is added.
    int fillFlag = this.showFill ? 1 : 0;
    int strokeFlag = this.showStroke ? 1 : 0;
    int result = (fillFlag * 31 + strokeFlag) * 31;
    ColorSource fillSource = this.fill;
    // A null fill adds 0, and the line below likewise adds 0 for a null stroke.
    int fillHash = fillSource == null ? 0 : fillSource.hashCode();
    // The stroke's part of the hash comes from its value field through Long.hashCode.
    return (result + fillHash) * 31 + (this.stroke == null ? 0 : Long.hashCode(this.stroke.value));
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FillStroke)) {
      return false;
    } else {
      FillStroke that = (FillStroke) other;
      if (this.showFill != that.showFill) {
        return false;
      } else if (this.showStroke != that.showStroke) {
        return false;
      } else if (!Intrinsics.areEqual(this.fill, that.fill)) {
        return false;
      } else if (!Intrinsics.areEqual(this.stroke, that.stroke)) {
        return false;
      } else {
        return true;
      }
    }
  }
}
