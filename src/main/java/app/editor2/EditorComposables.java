/*
 * Builds five ComposableLambda values in a static initializer, each from one EditAction entry with
 * a false flag and its own fixed int key. The first four results are kept in public static fields.
 */
package app.editor2;

public abstract class EditorComposables {
   public static final androidx.compose.runtime.internal.ComposableLambda firstLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda secondLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda thirdLambda;
   public static final androidx.compose.runtime.internal.ComposableLambda fourthLambda;

   static {
      firstLambda = Y0.c_2.v(EditAction.first, false, -2007266119);
      secondLambda = Y0.c_2.v(EditAction.second, false, -1181398445);
      thirdLambda = Y0.c_2.v(EditAction.third, false, -1269248697);
      fourthLambda = Y0.c_2.v(EditAction.fourth, false, -840344936);
      Y0.c_2.v(EditAction.fifth, false, 1529718108);
   }
}
