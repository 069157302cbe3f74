/*
 * Holds four ComposableLambda constants, created once when the class initializes. Each is made by
 * passing one CategoryGroup content, false and its own distinct int key to Y0.c_2.v.
 */
package app.ui2;

public abstract class EditorComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda firstComposable = Y0.c_2.v(CategoryGroup.firstContent, false, 516850877);
    public static final androidx.compose.runtime.internal.ComposableLambda secondComposable = Y0.c_2.v(CategoryGroup.secondContent, false, -2085092944);
    public static final androidx.compose.runtime.internal.ComposableLambda thirdComposable = Y0.c_2.v(CategoryGroup.thirdContent, false, -1719231143);
    public static final androidx.compose.runtime.internal.ComposableLambda fourthComposable = Y0.c_2.v(CategoryGroup.fourthContent, false, 1510588779);
}
