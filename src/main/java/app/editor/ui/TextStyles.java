/*
 * Builds twenty-one composable lambdas once at class load, one per static field, so every reader
 * shares the same instances.
 */
package app.editor.ui;

import app.compose.util.AppHelpers;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TextStyles {
    /**
     * Assigned only in the static block below, so any read after class initialization sees a built
     * lambda.
     */
    public static final ComposableLambda textStyle1;
    public static final ComposableLambda textStyle2;
    public static final ComposableLambda textStyle3;
    public static final ComposableLambda textStyle4;
    public static final ComposableLambda textStyle5;
    public static final ComposableLambda textStyle6;
    public static final ComposableLambda textStyle7;
    public static final ComposableLambda textStyle8;
    public static final ComposableLambda textStyle9;
    public static final ComposableLambda textStyle10;
    public static final ComposableLambda textStyle11;
    public static final ComposableLambda textStyle12;
    public static final ComposableLambda textStyle13;
    public static final ComposableLambda textStyle14;
    public static final ComposableLambda textStyle15;
    public static final ComposableLambda textStyle16;
    public static final ComposableLambda textStyle17;
    public static final ComposableLambda textStyle18;
    public static final ComposableLambda textStyle19;
    public static final ComposableLambda textStyle20;
    public static final ComposableLambda textStyle21;

    static {
        // Field numbers don't follow slot numbers. textStyle1 takes slot5 and textStyle2 takes
        // slot15. textStyle3 to textStyle9 take slots 18 to 24, textStyle10 and textStyle11 take
        // slots 6 and 7, textStyle13 to textStyle19 take slots 8 to 14, and textStyle20 and
        // textStyle21 take slots 16 and 17.
        textStyle1 = AppHelpers.composableLambda(ComposableSlot.slot5, false, -794042193);
        textStyle2 = AppHelpers.composableLambda(ComposableSlot.slot15, false, -1320236646);
        textStyle3 = AppHelpers.composableLambda(ComposableSlot.slot18, false, 907764894);
        textStyle4 = AppHelpers.composableLambda(ComposableSlot.slot19, false, -491258121);
        textStyle5 = AppHelpers.composableLambda(ComposableSlot.slot20, false, -1530550899);
        textStyle6 = AppHelpers.composableLambda(ComposableSlot.slot21, false, 1039029440);
        textStyle7 = AppHelpers.composableLambda(ComposableSlot.slot22, false, 447037430);
        textStyle8 = AppHelpers.composableLambda(ComposableSlot.slot23, false, -466227457);
        textStyle9 = AppHelpers.composableLambda(ComposableSlot.slot24, false, 1315143749);
        textStyle10 = AppHelpers.composableLambda(ComposableSlot.slot6, false, 320503374);
        textStyle11 = AppHelpers.composableLambda(ComposableSlot.slot7, false, -1265069823);
        // textStyle12 is the only one built from MenuContentLambda.ITEM_7 rather than a
        // ComposableSlot.
        textStyle12 = AppHelpers.composableLambda(MenuContentLambda.ITEM_7, false, -879336350);
        textStyle13 = AppHelpers.composableLambda(ComposableSlot.slot8, false, 1896711993);
        textStyle14 = AppHelpers.composableLambda(ComposableSlot.slot9, false, -491715103);
        textStyle15 = AppHelpers.composableLambda(ComposableSlot.slot10, false, 1564378792);
        textStyle16 = AppHelpers.composableLambda(ComposableSlot.slot11, false, -1186025235);
        textStyle17 = AppHelpers.composableLambda(ComposableSlot.slot12, false, 1050371351);
        textStyle18 = AppHelpers.composableLambda(ComposableSlot.slot13, false, -1214837359);
        textStyle19 = AppHelpers.composableLambda(ComposableSlot.slot14, false, 567019261);
        textStyle20 = AppHelpers.composableLambda(ComposableSlot.slot16, false, 9180522);
        textStyle21 = AppHelpers.composableLambda(ComposableSlot.slot17, false, 1362783893);
    }
}
