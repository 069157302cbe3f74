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

/**
 * Splits text into three parts: two stacked in one column, the third in a column beside them.
 */
public final class SplitTextLayout extends LayoutBase {
    public final int orientation;

    public SplitTextLayout(StringList stringList, float f, TextStyle textStyle, int i) {
        super(stringList, f, textStyle);
        EnumHelpers.requireValid(i, "orientation");
        this.orientation = i;
    }

    // Places three text parts: two stacked on one side, the third beside them; the orientation picks the side.
    @Override
    public final ArrayList createLines() {
        String[] fArr;
        // With no strings, no parts are split and no lines are laid out.
        if (this.strings.size() <= 0) {
            return new ArrayList();
        }
        // The code below reads indexes 0 to 2, so it relies on three parts coming back.
        ArrayList arrayListSplitIntoLines = this.strings.splitIntoLines(3);
        int i = this.orientation;
        int i2 = OrientationIndex.indexOf(i);
        // Index 1 keeps the split order. Index 0 moves the first part into the side column, which
        // then sits on the left.
        if (i2 != 0) {
            if (i2 != 1) {
                throw new UnknownEnumException(12);
            }
            fArr = new String[]{(String) arrayListSplitIntoLines.get(0), (String) arrayListSplitIntoLines.get(1), (String) arrayListSplitIntoLines.get(2)};
        } else {
            fArr = new String[]{(String) arrayListSplitIntoLines.get(1), (String) arrayListSplitIntoLines.get(2), (String) arrayListSplitIntoLines.get(0)};
        }
        String[] strArr = fArr;
        TextStyle textStyle = this.style;
        TextMeasure textMeasure = new TextMeasure(textStyle.typeface);
        int length = strArr.length;
        FloatRect[] floatRectArr = new FloatRect[length];
        for (int i3 = 0; i3 < length; i3++) {
            // Parts are measured at a fixed width of 1000, and only their width and height ratios
            // are used below.
            floatRectArr[i3] = TextMeasure.measure(textMeasure, strArr[i3], 1000.0f, null, 28);
        }
        float fWidth = floatRectArr[0].width();
        float fHeight2 = floatRectArr[0].height();
        float fWidth2 = floatRectArr[1].width();
        float fHeight3 = floatRectArr[1].height();
        float f = fHeight2 * fWidth2;
        float f2 = (fWidth * fHeight3) + f;
        // This common width gives the two stacked parts heights that add up to 950. For example,
        // two 100x100 parts give a width of 475 and heights of 475 each.
        float f3 = (fWidth * fWidth2 * 950.0f) / f2;
        float f4 = (f * 950.0f) / f2;
        float[] fArr2 = {f3, f4, f3, 950.0f - f4};
        float f5 = this.size.width;
        float f6 = f5 - (0.02f * f5);
        float fWidth3 = floatRectArr[2].width();
        float fHeight4 = floatRectArr[2].height();
        float f7 = f3 * fHeight4;
        float f8 = (fWidth3 * 1000.0f) + f7;
        // Both columns get the same height H and together fill the width minus the 2% gap. For
        // example, with width 1000 and a 100x100 third part, H is about 664 and the stacked column
        // is about 316 wide.
        float f9 = (f7 * f6) / f8;
        float f10 = ((1000.0f * fHeight4) * f6) / f8;
        float[] fArr3 = {f9, f10, f6 - f9, f10};
        // Scaling makes the stacked text 0.95H tall in total, which leaves 0.05H for the gap
        // between the two parts.
        float fScale = fArr3[0] / fArr2[0];
        for (int i4 = 0; i4 < 4; i4++) {
            fArr2[i4] = fArr2[i4] * fScale;
        }
        int i5 = this.orientation;
        int i6 = OrientationIndex.indexOf(i5);
        float f11;
        float f12;
        if (i6 != 0) {
            if (i6 != 1) {
                throw new UnknownEnumException(12);
            }
            f12 = (0.02f * this.size.width) + (fArr3[0] + 0.0f);
            f11 = 0.0f;
        } else {
            f11 = (0.02f * this.size.width) + (fArr3[2] + 0.0f);
            f12 = 0.0f;
        }
        FloatRect[] floatRectArr2 = new FloatRect[3];
        FloatRect floatRectCreate = FloatRect.create();
        floatRectCreate.setLeft(f11);
        floatRectCreate.setTop(0.0f);
        floatRectCreate.setRight(floatRectCreate.left + fArr2[0]);
        floatRectCreate.setBottom(floatRectCreate.top + fArr2[1]);
        floatRectArr2[0] = floatRectCreate;
        FloatRect floatRectCreate2 = FloatRect.create();
        floatRectCreate2.setLeft(f11);
        floatRectCreate2.setTop(fArr2[1] + (0.05f * fArr3[1]));
        floatRectCreate2.setRight(floatRectCreate2.left + fArr2[2]);
        floatRectCreate2.setBottom(floatRectCreate2.top + fArr2[3]);
        floatRectArr2[1] = floatRectCreate2;
        FloatRect floatRectCreate3 = FloatRect.create();
        floatRectCreate3.setLeft(f12);
        floatRectCreate3.setTop(0.0f);
        floatRectCreate3.setRight(floatRectCreate3.left + fArr3[2]);
        floatRectCreate3.setBottom(floatRectCreate3.top + fArr3[3]);
        floatRectArr2[2] = floatRectCreate3;
        // The height ends up 5% taller than the columns.
        this.size.height = (0.05f * fArr3[1]) + fArr3[1];
        ArrayList arrayList = new ArrayList(3);
        int i7 = 0;
        while (i7 < 3) {
            arrayList.add(new LayoutLine(strArr[i7], floatRectArr2[i7], textStyle.typeface, true, 8));
            i7++;
        }
        return arrayList;
    }
}
