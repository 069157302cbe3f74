/*
 * Coroutine body that takes the app context held by EngineUtilsKt and passes the editor_fonts
 * folder in the app's files directory to j_2.F0, but only when that folder exists.
 */
package app.editor3;

import kotlin.coroutines.Continuation;

import lambda.LambdaImpl;

import S5.l_2;

import Wc.j_2;

import android.content.Context;

import app.util3.N_2;

import app.editor.engine.EngineUtilsKt;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EditorFontsCleanup extends LambdaImpl implements Function2 {
   public EditorFontsCleanup(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((EditorFontsCleanup)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The passed value is ignored; each new copy gets arity 2 and only the completion.
      return (Continuation)(new EditorFontsCleanup(2, completion));
   }

   // Deletes the "editor_fonts" directory next to the editor's files directory.
   @Override
   public final Object invokeSuspend(Object result) {
      l_2.M0(result);
      Context context = EngineUtilsKt.appContext;
      if (context != null) {
         File filesDir = context.getFilesDir();
         File dir = new File(filesDir, "ly.img.editor");
         // mkdirs creates files/ly.img.editor as a side effect, but only its parent, the files
         // directory, is used, so fontsDir resolves to files/editor_fonts.
         dir.mkdirs();
         dir = dir.getParentFile();
         File fontsDir = new File(dir, "editor_fonts");
         if (fontsDir.exists()) {
            j_2.F0(fontsDir);
         }

         return Unit.INSTANCE;
      } else {
         // With no context set, N_2.T is called and, if it returns, throw null raises a
         // NullPointerException.
         N_2.T("context");
         throw null;
      }
   }
}
