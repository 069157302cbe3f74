/*
 * Holds 19 ComposableLambda values, each built once when the class loads. Thirteen wrap
 * EditorSession constants and six wrap TextButtonLabel constants. Every one is made with the same
 * call shape: a constant, false and a fixed int, and no two fields share the same int. Callers
 * read these shared fields and never build a lambda of their own.
 */
package app.editor2;

import androidx.compose.runtime.internal.ComposableLambda;

import app.compose.util.AppHelpers;

public abstract class EditorStateKeys {
    /**
     * The three-argument composableLambda form is used the same way by all 19 fields, so a new
     * entry should keep false and pick a fresh int.
     */
    public static final ComposableLambda sessionFirst = AppHelpers.composableLambda(EditorSession.first, false, 2039355860);
    /**
     * Labels and sessions are interleaved in declaration order, and each is still initialised
     * separately.
     */
    public static final ComposableLambda labelThird = AppHelpers.composableLambda(TextButtonLabel.THIRD, false, 1322897295);
    public static final ComposableLambda sessionSecond = AppHelpers.composableLambda(EditorSession.second, false, -2143678699);
    public static final ComposableLambda sessionThird = AppHelpers.composableLambda(EditorSession.third, false, -349493354);
    public static final ComposableLambda sessionFourth = AppHelpers.composableLambda(EditorSession.fourth, false, 1444691991);
    public static final ComposableLambda labelFourth = AppHelpers.composableLambda(TextButtonLabel.FOURTH, false, 1023785296);
    public static final ComposableLambda sessionFifth = AppHelpers.composableLambda(EditorSession.fifth, false, -1161238807);
    public static final ComposableLambda labelFifth = AppHelpers.composableLambda(TextButtonLabel.FIFTH, false, -100113676);
    public static final ComposableLambda labelDefaultVariant = AppHelpers.composableLambda(TextButtonLabel.DEFAULT_VARIANT, false, 188705714);
    public static final ComposableLambda sessionSixth = AppHelpers.composableLambda(EditorSession.sixth, false, 1183891630);
    public static final ComposableLambda sessionSeventh = AppHelpers.composableLambda(EditorSession.seventh, false, 1328301325);
    public static final ComposableLambda sessionEighth = AppHelpers.composableLambda(EditorSession.eighth, false, 1472711020);
    public static final ComposableLambda labelFirst = AppHelpers.composableLambda(TextButtonLabel.FIRST, false, -1778533651);
    public static final ComposableLambda labelSecond = AppHelpers.composableLambda(TextButtonLabel.SECOND, false, -636074965);
    public static final ComposableLambda sessionNinth = AppHelpers.composableLambda(EditorSession.ninth, false, 1516616231);
    public static final ComposableLambda sessionTenth = AppHelpers.composableLambda(EditorSession.tenth, false, 2087845574);
    public static final ComposableLambda sessionEleventh = AppHelpers.composableLambda(EditorSession.eleventh, false, -1635892379);
    public static final ComposableLambda sessionTwelfth = AppHelpers.composableLambda(EditorSession.twelfth, false, 633322630);
    public static final ComposableLambda sessionThirteenth = AppHelpers.composableLambda(EditorSession.thirteenth, false, 1365498085);
}
