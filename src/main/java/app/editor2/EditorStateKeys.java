package app.editor2;

import layout.LayoutBuilder;

import app.compose.util.AppHelpers;

/**
 * Shared LayoutBuilder instances, each built once when the class initialises and wrapping one
 * EditorSession or TextButtonLabel entry.
 */
public abstract class EditorStateKeys {
    /**
     * Every entry passes false and its own fixed integer. Keep each integer unchanged and distinct
     * from the others, since it is the only per-entry argument besides the wrapped lambda.
     */
    public static final LayoutBuilder sessionFirst = AppHelpers.composableLambda(EditorSession.first, false, 2039355860);
    public static final LayoutBuilder labelThird = AppHelpers.composableLambda(TextButtonLabel.THIRD, false, 1322897295);
    public static final LayoutBuilder sessionSecond = AppHelpers.composableLambda(EditorSession.second, false, -2143678699);
    public static final LayoutBuilder sessionThird = AppHelpers.composableLambda(EditorSession.third, false, -349493354);
    public static final LayoutBuilder sessionFourth = AppHelpers.composableLambda(EditorSession.fourth, false, 1444691991);
    public static final LayoutBuilder labelFourth = AppHelpers.composableLambda(TextButtonLabel.FOURTH, false, 1023785296);
    public static final LayoutBuilder sessionFifth = AppHelpers.composableLambda(EditorSession.fifth, false, -1161238807);
    public static final LayoutBuilder labelFifth = AppHelpers.composableLambda(TextButtonLabel.FIFTH, false, -100113676);
    public static final LayoutBuilder labelDefaultVariant = AppHelpers.composableLambda(TextButtonLabel.DEFAULT_VARIANT, false, 188705714);
    public static final LayoutBuilder sessionSixth = AppHelpers.composableLambda(EditorSession.sixth, false, 1183891630);
    public static final LayoutBuilder sessionSeventh = AppHelpers.composableLambda(EditorSession.seventh, false, 1328301325);
    public static final LayoutBuilder sessionEighth = AppHelpers.composableLambda(EditorSession.eighth, false, 1472711020);
    public static final LayoutBuilder labelFirst = AppHelpers.composableLambda(TextButtonLabel.FIRST, false, -1778533651);
    public static final LayoutBuilder labelSecond = AppHelpers.composableLambda(TextButtonLabel.SECOND, false, -636074965);
    public static final LayoutBuilder sessionNinth = AppHelpers.composableLambda(EditorSession.ninth, false, 1516616231);
    public static final LayoutBuilder sessionTenth = AppHelpers.composableLambda(EditorSession.tenth, false, 2087845574);
    public static final LayoutBuilder sessionEleventh = AppHelpers.composableLambda(EditorSession.eleventh, false, -1635892379);
    public static final LayoutBuilder sessionTwelfth = AppHelpers.composableLambda(EditorSession.twelfth, false, 633322630);
    public static final LayoutBuilder sessionThirteenth = AppHelpers.composableLambda(EditorSession.thirteenth, false, 1365498085);
}
