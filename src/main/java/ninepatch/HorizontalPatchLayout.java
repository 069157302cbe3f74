/*
 * Computes the rectangles of the strips around a nine-patch frame. Each result is an
 * ActivityResult whose first, middle and last fields hold a start cap, a stretchable middle and an
 * end cap. Strip thickness is the inherited scale, and cap lengths are image sizes scaled so that
 * the image's thickness maps to scale. Strips that sit between others fetch their neighbours
 * through the inherited cache fields and getters, so bounds, scale and settings must be set before
 * the first call.
 */
package ninepatch;

import android.graphics.RectF;

import model.ActivityResult;

public final class HorizontalPatchLayout extends PatchLayout {

  /**
   * Zero makes the neighbour strips come from layoutTopRow and layoutColumn; any other value makes
   * them come from layoutMiddleRow and layoutBottomRow.
   */
  public final int orientation; // 方向
  public final PatchSettings settings;

  public HorizontalPatchLayout(PatchSettings settings, int orientation) {
    this.orientation = orientation;
    this.settings = settings;
  }

  // 水平行
  public final ActivityResult layoutTopRow(PatchSlot slot, float viewX) {
    // Lays out a full-width row of height scale whose top edge is viewX. Caps are sized only when
    // the slot has both startPart and centerPart; otherwise middle spans the whole width from x 0.
    // Example: scale 20, width 500, and start and center images 40x10 and 30x10 give caps of 80
    // and 60, with last at x 440 and middle at x 80, width 360.
    ActivityResult rects = new ActivityResult(15);
    float availableWidth = this.bounds.width();
    float viewWidth = 0.0F;
    if (slot != null) {
      PatchPart startPart = slot.startPart;
      if (startPart != null) {
        PatchPart centerPart = slot.centerPart;
        if (centerPart != null) {
          int startWidth = (int)Math.floor(startPart.imageSource.getSize().width * this.scale / startPart.imageSource.getSize().height);
          int centerWidth = (int)Math.floor((float)centerPart.imageSource.getSize().width * this.scale / centerPart.imageSource.getSize().height);
          viewWidth = (float)startWidth;
          availableWidth = availableWidth - (float)startWidth - (float)centerWidth;
          rects.first = PatchLayout.createRect(0.0F, viewX, viewWidth, this.scale);
          rects.last = PatchLayout.createRect(this.bounds.width() - (float)centerWidth, viewX, (float)centerWidth, this.scale);
        }
      }
    }

    rects.middle = PatchLayout.createRect(viewWidth, viewX, availableWidth, this.scale);
    return rects;
  }

  // 水平行, 减去两侧已布局的宽度
  public final ActivityResult layoutMiddleRow(PatchSlot slot, float viewY) {
    // Lays out a row at top viewY that starts where the cached topPart's middle ends, and
    // subtracts both neighbours' middle widths from its length. Both neighbours must carry a
    // middle rect for the casts below. When the slot or its endPart is null, this method assigns
    // no rect.
    ActivityResult rects = new ActivityResult(15);
    ActivityResult partner = this.topPart;

    if (partner == null) {
      partner = this.orientation != 0 ? layoutBottomRow(this.settings.endPatch, 0.0F) : layoutColumn(this.settings.endPatch, 0.0F);
    }

    this.topPart = partner;
    ActivityResult r = this.getRightPart();
    if (slot != null) {
      PatchPart curr = slot.endPart;
      if (curr != null) {
        float availableWidth = this.bounds.width() - ((RectF)partner.middle).width() - ((RectF)r.middle).width();

        // Maps the end image's height to the strip thickness. Start and center widths use the same
        // factor.
        float scaleFactor = this.scale / curr.imageSource.getSize().height;
        float viewX = ((RectF)partner.middle).width();
        PatchPart startPart = slot.startPart;
        if (startPart != null) {
          PatchPart centerPart = slot.centerPart;
          if (centerPart != null) {
            int startWidth = (int)Math.floor(startPart.imageSource.getSize().width * scaleFactor);
            int centerWidth = (int)Math.floor(centerPart.imageSource.getSize().width * scaleFactor);
            float startX = (float)startWidth;
            // Example: width 500, neighbour middles 40 and 30, scale 20, end image height 10
            // (factor 2), start 15 and center 10 wide give caps 30 and 20, middle at x 70 with
            // width 380, last at x 460.
            availableWidth = availableWidth - startX - (float)centerWidth;
            viewX += startX;
            rects.first = PatchLayout.createRect(((RectF)partner.middle).width(), viewY, startX, this.scale);
            rects.last = PatchLayout.createRect(this.bounds.width() - this.scale - (float)centerWidth, viewY, (float)centerWidth, this.scale);
          }
        }

        rects.middle = PatchLayout.createRect(viewX, viewY, availableWidth, this.scale);
      }
    }

    return rects;
  }


  // 竖直列, 减去上下已布局的高度
  public final ActivityResult layoutColumn(PatchSlot slot, float viewX) {
    // Vertical mirror of layoutMiddleRow: a column of width scale at left viewX, with the cached
    // topLeftPart above and getBottomPart below, whose middle heights are subtracted. The end
    // image's width sets the factor for the cap heights.
    ActivityResult rects = this.topLeftPart;
    if (rects == null) {
      rects = this.orientation != 0 ? layoutMiddleRow(this.settings.startPatch,
              0.0F) : layoutTopRow(this.settings.startPatch, 0.0F);
    }

    this.topLeftPart = rects;
    ActivityResult part = getBottomPart();
    ActivityResult result = new ActivityResult(15);
    if (slot != null) {
      PatchPart endPart = slot.endPart;
      if (endPart != null) {
        float availableHeight = this.bounds.height() - ((RectF)rects.middle).height() - ((RectF)part.middle).height();

        float scaleFactor = this.scale / endPart.imageSource.getSize().width;
        float viewY = ((RectF)rects.middle).height();
        PatchPart startPart = slot.startPart;
        if (startPart != null) {
          PatchPart centerPart = slot.centerPart;
          if (centerPart != null) {
            int startHeight = (int)Math.floor((float)startPart.imageSource.getSize().height * scaleFactor);
            int centerHeight = (int)Math.floor((float)centerPart.imageSource.getSize().height * scaleFactor);
            float startY = (float)startHeight;
            availableHeight = availableHeight - startY - (float)centerHeight;
            viewY += (float)startHeight;
            // The start cap begins at y = scale, while middle begins at the top part's middle
            // height plus startHeight.
            result.first = PatchLayout.createRect(viewX, this.scale, this.scale, (float)startHeight);
            result.last = PatchLayout.createRect(viewX, this.bounds.height() - this.scale - (float)centerHeight, this.scale, (float)centerHeight);
          }
        }

        result.middle = PatchLayout.createRect(viewX, viewY, this.scale, availableHeight);
      }
    }

    return result;
  }

  // 竖直列
  public final ActivityResult layoutBottomRow(PatchSlot slot, float viewX) {
    // Lays out a full-height column of width scale at left viewX, mirroring layoutTopRow with cap
    // heights of image height times scale over image width. Example: scale 20, height 400, and
    // start and center images 10x40 and 10x30 give caps 80 and 60, last at y 340, middle at y 80,
    // height 260.
    ActivityResult rects = new ActivityResult(15);
    float availableHeight = this.bounds.height();
    float viewHeight = 0.0F;
    if (slot != null) {
      PatchPart startPart = slot.startPart;
      if (startPart != null) {
        PatchPart centerPart = slot.centerPart;
        if (centerPart != null) {
          int startHeight = (int)Math.floor((float)startPart.imageSource.getSize().height * this.scale / startPart.imageSource.getSize().width);
          int centerHeight = (int)Math.floor((float)centerPart.imageSource.getSize().height * this.scale / centerPart.imageSource.getSize().width);
          viewHeight = (float)startHeight;
          availableHeight = availableHeight - (float)startHeight - (float)centerHeight;

          rects.first = PatchLayout.createRect(viewX, 0.0F, this.scale, viewHeight);
          rects.last = PatchLayout.createRect(viewX, this.bounds.height() - (float)centerHeight, this.scale, (float)centerHeight);
        }
      }
    }

    rects.middle = PatchLayout.createRect(viewX, viewHeight, this.scale, availableHeight);
    return rects;
  }
}
