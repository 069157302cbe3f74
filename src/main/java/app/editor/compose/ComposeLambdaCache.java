package app.editor.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui6.ContentLambda;

import app.compose.util.AppHelpers;

public abstract class ComposeLambdaCache {
   /**
    * Created once at class load, so every use shares these four instances. Each pairs one
    * ContentLambda case with its own constant.
    */
   public static final ComposableLambda headerLambda = AppHelpers.composableLambda(ContentLambda.EMPTY, false, -472220809);
   public static final ComposableLambda contentLambda = AppHelpers.composableLambda(ContentLambda.PREVIEW, false, 268883081);
   public static final ComposableLambda footerLambda = AppHelpers.composableLambda(ContentLambda.PHOTO, false, 1206896320);
   public static final ComposableLambda overlayLambda = AppHelpers.composableLambda(ContentLambda.CACHED, false, 2006470849);
}
