/*
 * Bundles what the editor engine is built from: a license, a user id, a base URI, a render target,
 * callbacks for create, upload, edit, close and error, and a settings value. EngineSession reads
 * the license, userId and baseUri from an instance to build its EditorImpl. The static initializer
 * wraps SceneUriProvider's companion getters in Kotlin Lazy holders. The empty-scene holder is
 * also exposed as defaultSceneUri.
 */
package app.editor2;

import android.net.Uri;

import app.fill.NoneFill;
import app.render.ColorMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class EngineConfiguration {
   public final String license;
   public final String userId;
   public final Uri baseUri;
   public final ColorMode renderTarget;
   public final Function2 onCreate;
   public final Function2 onUpload;
   public final Function4 onEdit;
   public final Function3 onClose;
   public final Function3 onError;
   public final NoneFill settings;
   /**
    * Each Lazy runs its initializer on first access and reuses that result afterwards.
    */
   public static final Lazy cdnAssetsUri;
   public static final Lazy emptySceneUri;
   public static final Lazy postcardSceneUri;

   static {
      LazyKt.lazy(SceneUriProvider.Companion.getApparelSceneUri());
      cdnAssetsUri = LazyKt.lazy(SceneUriProvider.Companion.getCdnAssetsUri());
      emptySceneUri = LazyKt.lazy(SceneUriProvider.Companion.getEmptySceneUri());
      postcardSceneUri = LazyKt.lazy(SceneUriProvider.Companion.getPostcardSceneUri());
      LazyKt.lazy(SceneUriProvider.Companion.getVideoSceneUri());
   }

   /** The scene that the scene loader opens when the configuration names none: the empty scene. */
   public static final Lazy defaultSceneUri = emptySceneUri;

   public EngineConfiguration(
         String license,
         String userId,
         Uri baseUri,
         ColorMode renderTarget,
         Function2 onCreate,
         Function2 onUpload,
         Function4 onEdit,
         Function3 onClose,
         Function3 onError,
         NoneFill settings
      ) {
      // The values are stored as given, with no null checks.
      this.license = license;
      this.userId = userId;
      this.baseUri = baseUri;
      this.renderTarget = renderTarget;
      this.onCreate = onCreate;
      this.onUpload = onUpload;
      this.onEdit = onEdit;
      this.onClose = onClose;
      this.onError = onError;
      this.settings = settings;
   }

   @Override
   public final String toString() {
      // The text starts with the settings value and lists every field except onEdit.
      return this.settings
         + "EngineConfiguration("
         + "license = "
         + this.license
         + ", "
         + ", userId = "
         + this.userId
         + ", baseUri = "
         + this.baseUri
         + ", renderTarget = "
         + this.renderTarget
         + ", onCreate = "
         + this.onCreate
         + ", onUpload = "
         + this.onUpload
         + ", onClose = "
         + this.onClose
         + ", onError = "
         + this.onError
         + ')';
   }
}
