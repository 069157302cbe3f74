/*
 * Keeps the locals of AssetLoader.loadAsset across a suspension of that call: the loader, the
 * asset type, the source info and two assets.
 */
package app.asset;

import app.assets.model.AssetType;
import source.AssetSourceInfo;

import ly.img.engine.Asset;

import kotlin.coroutines.Continuation;
import lambda.ContinuationImpl;

public final class LoadAssetContinuation extends ContinuationImpl {
    public AssetLoader assetLoader;
    public AssetType assetType;
    public AssetSourceInfo source;
    public Asset asset;
    public Asset secondAsset;
    public int resultLabel;
    public Object result;
    public final AssetLoader loader;

    public LoadAssetContinuation(AssetLoader loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume. loadAsset is then re-entered through its static form, with
        // null arguments and this continuation.
        this.resultLabel |= Integer.MIN_VALUE;
        return AssetLoader.loadAsset(this.loader, null, null, null, this);
    }
}
