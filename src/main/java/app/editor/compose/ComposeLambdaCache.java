package app.editor.compose;

import layout.LayoutBuilder;

import app.compose.util.AppHelpers;

public abstract class ComposeLambdaCache {
   /**
    * Created once at class load, so every use shares these four instances. Each pairs one
    * SwitchedComposable case with its own constant.
    */
   public static final LayoutBuilder headerLambda = AppHelpers.composableLambda(SwitchedComposable.FIRST, false, -472220809);
   public static final LayoutBuilder contentLambda = AppHelpers.composableLambda(SwitchedComposable.SECOND, false, 268883081);
   public static final LayoutBuilder footerLambda = AppHelpers.composableLambda(SwitchedComposable.THIRD, false, 1206896320);
   public static final LayoutBuilder overlayLambda = AppHelpers.composableLambda(SwitchedComposable.FOURTH, false, 2006470849);
}
