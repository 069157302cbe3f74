/*
 * Holds one selected design block as a value. It records the block's id, its optional parent id,
 * its block kind, an optional fill kind and kind string, and its position among its parent's
 * children. It also records its screen-space bounding box and whether it is visible at the current
 * playback time. Equality and hashing cover all eight fields, so two snapshots of the same block
 * differ as soon as its box, index or visibility changes.
 */
package app.fill;

import app.scene.assets.BlockKind;
import app.scene.assets.FillKind;

import android.graphics.RectF;

import app.util3.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Selection2 {
  public final int designBlock;
  @Nullable
  public final Integer parentDesignBlock;
  @NotNull
  public final BlockKind type;
  @Nullable
  public final FillKind fillType;
  @Nullable
  public final String kind;
  public final int indexInParent;
  @NotNull
  public final RectF screenSpaceBoundingBoxRect;
  public final boolean isVisibleAtCurrentPlaybackTime;

  public Selection2(int designBlock, @Nullable Integer parentDesignBlock, @NotNull BlockKind type, @Nullable FillKind fillType, @Nullable String kind, int indexInParent, @NotNull RectF screenSpaceBoundingBoxRect, boolean isVisibleAtCurrentPlaybackTime) {
    super();
    // Only the bounding box is null-checked here, and the other references are stored as given.
    Intrinsics.checkNotNullParameter(screenSpaceBoundingBoxRect, "screenSpaceBoundingBoxRect");
    this.designBlock = designBlock;
    this.parentDesignBlock = parentDesignBlock;
    this.type = type;
    this.fillType = fillType;
    this.kind = kind;
    this.indexInParent = indexInParent;
    this.screenSpaceBoundingBoxRect = screenSpaceBoundingBoxRect;
    this.isVisibleAtCurrentPlaybackTime = isVisibleAtCurrentPlaybackTime;
  }

  @NotNull
  public String toString() {
      // The printed label is Selection, not the class name.
      return "Selection(designBlock=" + this.designBlock
              + ", parentDesignBlock=" + this.parentDesignBlock + ", type=" + this.type
              + ", fillType=" + this.fillType + ", kind=" + this.kind + ", indexInParent="
              + this.indexInParent + ", screenSpaceBoundingBoxRect=" + this.screenSpaceBoundingBoxRect
              + ", isVisibleAtCurrentPlaybackTime=" + this.isVisibleAtCurrentPlaybackTime + ')';
  }

  public int hashCode() {
    // Uses a 31-multiplier chain over the fields in declaration order, where each nullable field
    // adds 0 when null and the boolean adds 1 or 0.
    int result = Integer.hashCode(this.designBlock);
    result = result * 31
            + (this.parentDesignBlock == null ? 0 : this.parentDesignBlock.hashCode());
    // type.hashCode() is called with no null check, so type must be non-null for hashing to work.
    result = result * 31 + this.type.hashCode();
    result = result * 31 + (this.fillType == null ? 0 : this.fillType.hashCode());
    result = result * 31 + (this.kind == null ? 0 : this.kind.hashCode());
    result = result * 31 + Integer.hashCode(this.indexInParent);
    // RectF hashes its four coordinates, so moving the block on screen changes this hash.
    result = result * 31 + this.screenSpaceBoundingBoxRect.hashCode();
    result = result * 31 + (this.isVisibleAtCurrentPlaybackTime ? 1 : 0);
    return result;
  }

  public boolean
  equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Selection2)) {
      return false;
    } else {
      Selection2 that = (Selection2) other;
      // Fields are checked in declaration order: primitives with != and references through
      // Intrinsics.areEqual.
      if (this.designBlock != that.designBlock) {
        return false;
      } else if (!Intrinsics.areEqual(this.parentDesignBlock, that.parentDesignBlock)) {
        return false;
      } else if (!Intrinsics.areEqual(this.type, that.type)) {
        return false;
      } else if (!Intrinsics.areEqual(this.fillType, that.fillType)) {
        return false;
      } else if (!Intrinsics.areEqual(this.kind, that.kind)) {
        return false;
      } else if (this.indexInParent != that.indexInParent) {
        return false;
      } else if (!Intrinsics.areEqual(this.screenSpaceBoundingBoxRect, that.screenSpaceBoundingBoxRect)) {
        return false;
      } else if (this.isVisibleAtCurrentPlaybackTime != that.isVisibleAtCurrentPlaybackTime) {
        return false;
      } else {
        return true;
      }
    }
  }
}
