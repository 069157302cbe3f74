/*
 * An asset source whose apply operations are forwarded to the callbacks passed to the constructor,
 * while search is refused and no groups or MIME types are offered. The two applyAsset overloads
 * each need their own callback: onApply for applying an asset on its own, and applyAssetCallback
 * for applying it to a given block.
 */
package app.engine.asset;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import ly.img.engine.Asset;
import ly.img.engine.AssetSource;
import ly.img.engine.FindAssetsQuery;

import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class LocalAssetSource extends AssetSource {
   public final List assets;
   public final List supportedMimeTypes;
   public final Function2 onApply;
   public final Function3 applyAssetCallback;

   public LocalAssetSource(String id, List assets, Function2 onApply, Function3 applyAssetCallback) {
      super(id);
      this.assets = assets;
      this.onApply = onApply;
      this.applyAssetCallback = applyAssetCallback;
      // Always an empty list, so getSupportedMimeTypes reports no MIME types.
      this.supportedMimeTypes = CollectionsKt.emptyList();
   }

   @Override
   public final Object applyAsset(Asset asset, Continuation continuation) {
      Function2 callback = this.onApply;
      // A source built with a null onApply fails here with IllegalArgumentException instead of
      // applying the asset.
      if (callback == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else {
         return callback.invoke(asset, continuation);
      }
   }

   @Override
   public final Object applyAsset(Asset asset, int blockId, Continuation continuation) {
      Function3 callback = this.applyAssetCallback;
      if (callback == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      } else {
         Object result = callback.invoke(asset, new Integer(blockId), continuation);
         // The callback's own return value is dropped: callers get the suspension marker while the
         // callback is suspended, otherwise Unit.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
   }

   @Override
   public final Object findAssets(FindAssetsQuery query, Continuation continuation) {
      throw new IllegalStateException("findAssets should not be invoked when adding local source.");
   }

   @Override
   public final Object getGroups(Continuation continuation) {
      return null;
   }

   @Override
   public final List getSupportedMimeTypes() {
      return this.supportedMimeTypes;
   }
}
