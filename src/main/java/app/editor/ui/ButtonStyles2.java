package app.editor.ui;

/**
 * Three slot lambdas are assigned once in the static block. All six v calls run in the listed
 * order at class load.
 */
public abstract class ButtonStyles2 {
    public static final I0.c_2 firstLambda;
    public static final I0.c_2 placeholderLambda;
    public static final I0.c_2 lastLambda;

    static {
        Y0.c_2.v(ComposableSlot.firstContent, false, -551878350);
        Y0.c_2.v(ComposableSlot.secondContent, false, -63128247);
        Y0.c_2.v(ComposableSlot.thirdContent, false, -1052798436);
        firstLambda = Y0.c_2.v(ComposableSlot.fourthContent, false, 1529251422);
        placeholderLambda = Y0.c_2.v(PlaceholderLayoutLambda.INSTANCE, false, -1236550141);
        lastLambda = Y0.c_2.v(ComposableSlot.fifthContent, false, 685369859);
    }
}
