/*
 * Lays out a string list as three text boxes across the width: two parts stacked in one column,
 * and the third beside them filling the column's height, with a gap of 2% of the width between the
 * columns. Each part is measured, the stacked pair is sized to a common width, and the column
 * widths are solved so that both columns reach the same height. createLines returns one LayoutLine
 * per part and writes the total height into size.height.
 */
package ui.layout;

import app.matrix.FloatRect;
import app.model.LayoutLine;
import app.paths.StringList;
import app.paths.TextMeasure;
import app.tasks.EnumHelpers;
import enums.OrientationIndex;
import errors.UnknownEnumException;
import style.TextStyle;
import textlayout.LayoutBase;

import java.util.ArrayList;

public final class SplitTextLayout extends LayoutBase {
    public final int orientation;

    public SplitTextLayout(StringList strings, float width, TextStyle style, int orientation) {
        super(strings, width, style);
        // createLines maps this value through OrientationIndex.indexOf again and throws
        // UnknownEnumException unless the index is 0 or 1.
        EnumHelpers.requireValid(orientation, "orientation");
        this.orientation = orientation;
    }

    // Places three text parts: two stacked on one side, the third beside them; the orientation picks the side.
    @Override
    public final ArrayList createLines() {
        String[] parts;
        // An empty list yields no lines and leaves size.height unchanged.
        if (this.strings.size() <= 0) {
            return new ArrayList();
        }
        // The code below reads indices 0, 1 and 2 of this result.
        ArrayList arrayListSplitIntoLines = this.strings.splitIntoLines(3);
        int orientationIndex = OrientationIndex.indexOf(this.orientation);
        // Index 1 keeps the order, so the third part goes beside the stack; index 0 rotates the
        // parts, so the first goes beside and the second and third are stacked.
        if (orientationIndex != 0) {
            if (orientationIndex != 1) {
                throw new UnknownEnumException(12);
            }
            parts = new String[]{(String) arrayListSplitIntoLines.get(0), (String) arrayListSplitIntoLines.get(1), (String) arrayListSplitIntoLines.get(2)};
        } else {
            parts = new String[]{(String) arrayListSplitIntoLines.get(1), (String) arrayListSplitIntoLines.get(2), (String) arrayListSplitIntoLines.get(0)};
        }
        TextStyle textStyle = this.style;
        TextMeasure textMeasure = new TextMeasure(textStyle.typeface);
        int length = parts.length;
        FloatRect[] floatRectArr = new FloatRect[length];
        for (int index = 0; index < length; index++) {
            // Every part is measured with the same arguments, and the formulas below use only
            // width-to-height ratios, so the measuring scale cancels out.
            floatRectArr[index] = TextMeasure.measure(textMeasure, parts[index], 1000.0f, null, 28);
        }
        float firstWidth = floatRectArr[0].width();
        float firstHeight = floatRectArr[0].height();
        float secondWidth = floatRectArr[1].width();
        float secondHeight = floatRectArr[1].height();
        // Fits both stacked parts to one width W whose heights add up to 950, W = 950 / (h0/w0 +
        // h1/w1) over a common denominator; for two parts measuring 100 by 50, the denominator is
        // 10000, W is 950 and each height is 475.
        float firstTerm = firstHeight * secondWidth;
        float denominator = (firstWidth * secondHeight) + firstTerm;
        float stackedWidth = (firstWidth * secondWidth * 950.0f) / denominator;
        float stackedFirstHeight = (firstTerm * 950.0f) / denominator;
        // Stores width and height pairs for the first and then the second stacked part; the second
        // gets what the first leaves of 950.
        float[] stackedSizes = {stackedWidth, stackedFirstHeight, stackedWidth, 950.0f - stackedFirstHeight};
        float width = this.size.width;
        // Keeps 2% of the width free for the column gap, so a width of 1000 leaves 980.
        float availableWidth = width - (0.02f * width);
        float thirdWidth = floatRectArr[2].width();
        float thirdHeight = floatRectArr[2].height();
        float sideTerm = stackedWidth * thirdHeight;
        // Solves the column height C = 1000*h2*A / (1000*w2 + W*h2) so the stack (950 plus a 50
        // gap, counted as 1000) and the third part fill A together; with three 100 by 50 parts and
        // width 1000, C is about 332.2, the stack column about 315.6 wide and the side part about
        // 664.4.
        float sideDenominator = (thirdWidth * 1000.0f) + sideTerm;
        float stackedColumnWidth = (sideTerm * availableWidth) / sideDenominator;
        float columnHeight = ((1000.0f * thirdHeight) * availableWidth) / sideDenominator;
        float[] columnSizes = {stackedColumnWidth, columnHeight, availableWidth - stackedColumnWidth, columnHeight};
        // Rescales the stacked sizes to the stack column width; in the example the scale is about
        // 0.332, giving stacked heights of about 157.8 that fill 95% of C.
        float scale = columnSizes[0] / stackedSizes[0];
        for (int index = 0; index < 4; index++) {
            stackedSizes[index] = stackedSizes[index] * scale;
        }
        int sideIndex = OrientationIndex.indexOf(this.orientation);
        float stackedLeft;
        float sideLeft;
        // Index 1 puts the stack at the left edge and the side part after it plus the gap, about
        // 335.6 in the example; index 0 mirrors this.
        if (sideIndex != 0) {
            if (sideIndex != 1) {
                throw new UnknownEnumException(12);
            }
            sideLeft = (0.02f * this.size.width) + (columnSizes[0] + 0.0f);
            stackedLeft = 0.0f;
        } else {
            stackedLeft = (0.02f * this.size.width) + (columnSizes[2] + 0.0f);
            sideLeft = 0.0f;
        }
        FloatRect[] floatRectArr2 = new FloatRect[3];
        FloatRect floatRectCreate = FloatRect.create();
        floatRectCreate.setLeft(stackedLeft);
        floatRectCreate.setTop(0.0f);
        floatRectCreate.setRight(floatRectCreate.left + stackedSizes[0]);
        floatRectCreate.setBottom(floatRectCreate.top + stackedSizes[1]);
        floatRectArr2[0] = floatRectCreate;
        FloatRect floatRectCreate2 = FloatRect.create();
        floatRectCreate2.setLeft(stackedLeft);
        // Starts the second stacked box below the first after a gap of 5% of C, so the stack ends
        // at C.
        floatRectCreate2.setTop(stackedSizes[1] + (0.05f * columnSizes[1]));
        floatRectCreate2.setRight(floatRectCreate2.left + stackedSizes[2]);
        floatRectCreate2.setBottom(floatRectCreate2.top + stackedSizes[3]);
        floatRectArr2[1] = floatRectCreate2;
        FloatRect floatRectCreate3 = FloatRect.create();
        floatRectCreate3.setLeft(sideLeft);
        floatRectCreate3.setTop(0.0f);
        floatRectCreate3.setRight(floatRectCreate3.left + columnSizes[2]);
        floatRectCreate3.setBottom(floatRectCreate3.top + columnSizes[3]);
        floatRectArr2[2] = floatRectCreate3;
        // Sets the total height to 1.05 times C, about 348.8 in the example.
        this.size.height = (0.05f * columnSizes[1]) + columnSizes[1];
        ArrayList arrayList = new ArrayList(3);
        int index = 0;
        while (index < 3) {
            arrayList.add(new LayoutLine(parts[index], floatRectArr2[index], textStyle.typeface, true, 8));
            index++;
        }
        return arrayList;
    }
}
